// Stand-in for the Bukkit API, written from the calls in Basics.java: not the real Bukkit.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
