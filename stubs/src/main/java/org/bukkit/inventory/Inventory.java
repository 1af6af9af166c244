// Stand-in for the Bukkit API: slots of item stacks, filled in order and stacked up to 64. Who
// holds it does not matter to the stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class Inventory implements Iterable<ItemStack> {
	private final ItemStack[] contents;
	private final String title;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.contents = new ItemStack[size];
		this.title = title;
	}

	/** Adds copies of the items; what does not fit is lost. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int i = 0; i < contents.length && left > 0; i++) {
				if (contents[i] == null) {
					contents[i] = new ItemStack(item.getType(), 0);
				} else if (contents[i].getType() != item.getType()) {
					continue;
				}
				int added = Math.min(left, 64 - contents[i].getAmount());
				contents[i].setAmount(contents[i].getAmount() + added);
				left -= added;
			}
		}
	}

	public void clear() {
		Arrays.fill(contents, null);
	}

	public int getSize() {
		return contents.length;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return title;
	}

	@Override
	public Iterator<ItemStack> iterator() {
		return Arrays.asList(contents).iterator();
	}

	/** The stacks in it, empty slots left out. */
	public List<ItemStack> getItems() {
		List<ItemStack> items = new ArrayList<>();
		for (ItemStack item : contents) {
			if (item != null) {
				items.add(item);
			}
		}
		return items;
	}
}
