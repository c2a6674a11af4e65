// Stand-in for the Bukkit API, written from the calls in Basics.java: not the real Bukkit.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private static class Task {
		final Runnable runnable;
		final long period;
		long wait;

		Task(Runnable runnable, long delay, long period) {
			this.runnable = runnable;
			this.wait = Math.max(delay, 1);
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<Task>();
	private int lastId;

	/** Runs the task first after delay ticks (0: the next tick), then every period ticks. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, delay, period));
		return ++lastId;
	}

	/** Runs the task once, on the next tick. */
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task) {
		tasks.add(new Task(task, 0, 0));
		return ++lastId;
	}

	public void cancelAllTasks() {
		tasks.clear();
	}

	/** One server tick; a task cancelled by another one of this tick does not run. */
	public void tick() {
		for (Task task : new ArrayList<Task>(tasks))
			if (tasks.contains(task) && --task.wait == 0) {
				task.wait = task.period;
				if (task.period == 0)
					tasks.remove(task);
				task.runnable.run();
			}
	}
}
