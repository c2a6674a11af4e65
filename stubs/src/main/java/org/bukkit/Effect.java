// Stand-in for the Bukkit API, written from the calls in Basics.java: not the real Bukkit.
package org.bukkit;

public enum Effect {
	STEP_SOUND
}
