/*
 * Holds one player's side of a teleport request: the wrapped Player, the partner entry, whether
 * this player would be moved (selfMove), and whether they may accept or deny (selfAccept). A new
 * entry starts unlinked with both flags false.
 */
package me.zircon.zirconessentials.commands.teleport.request;

import org.bukkit.entity.Player;

public class TpPlayer {
    private Player player;
    private boolean selfMove;
    private TpPlayer otherPlayer;
    private boolean selfAccept;

    public TpPlayer(Player p) {
        player = p;
        otherPlayer = null;
        selfMove = false;
        selfAccept = false;
    }

    public void setSelfMove(boolean b) {
        selfMove = b;
    }

    public void setSelfAccept(boolean b) {
        selfAccept = b;
    }

    public boolean isSelfMove() {
        return selfMove;
    }

    public boolean isSelfAccept() {
        return selfAccept;
    }

    public void setOtherPlayer(TpPlayer p) {
        otherPlayer = p;
    }

    public Player getPlayer() {
        return player;
    }

    public TpPlayer getOtherPlayer() {
        return otherPlayer;
    }
}
