// Stand-in for the Bukkit API, written from the calls in Basics.java: not the real Bukkit.
package org.bukkit.event.entity;

import org.bukkit.entity.Damageable;

public class EntityDamageEvent {
	private final Damageable entity;
	private boolean cancelled;

	public EntityDamageEvent(Damageable entity) {
		this.entity = entity;
	}

	public Damageable getEntity() {
		return entity;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
