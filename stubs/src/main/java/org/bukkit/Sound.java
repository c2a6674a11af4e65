// Stand-in for the Bukkit API, written from the calls in Basics.java: not the real Bukkit.
package org.bukkit;

public enum Sound {
	ORB_PICKUP, PIG_IDLE
}
