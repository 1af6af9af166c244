/*
 * Enum with exactly two constants, KICK and BAN, and no members.
 */
package me.zircon.zirconessentials.enumerator;

public enum Type {

	KICK, BAN
}
