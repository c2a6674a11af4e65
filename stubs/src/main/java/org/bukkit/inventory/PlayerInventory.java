// Stand-in for the Bukkit API, written from the calls in Basics.java: not the real Bukkit.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	/** Slot 0 is the hand. */
	private final ItemStack[] contents = new ItemStack[36];
	private ItemStack helmet, chestplate, leggings, boots;

	/** The live stack in the hand; an empty hand is air. */
	public ItemStack getItemInHand() {
		if (contents[0] == null)
			contents[0] = new ItemStack(Material.AIR, 0);
		return contents[0];
	}

	public void setItemInHand(ItemStack item) {
		contents[0] = item;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public void setLeggings(ItemStack leggings) {
		this.leggings = leggings;
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}

	/** Boots, leggings, chestplate, helmet; null takes all armour off. */
	public void setArmorContents(ItemStack[] items) {
		ItemStack[] armour = items == null ? new ItemStack[4] : items;
		boots = armour[0];
		leggings = armour[1];
		chestplate = armour[2];
		helmet = armour[3];
	}

	/** Copies of the items: first onto similar stacks up to 64, then into empty slots; what does not fit is lost. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int amount = item.getAmount();
			for (int pass = 0; pass < 2; pass++) {
				for (int slot = 0; slot < contents.length && amount > 0; slot++) {
					boolean empty = contents[slot] == null || contents[slot].getType() == Material.AIR;
					if (pass == 0 ? empty || !contents[slot].isSimilar(item) : !empty)
						continue;
					if (empty) {
						contents[slot] = item.clone();
						contents[slot].setAmount(0);
					}
					int moved = Math.min(amount, 64 - contents[slot].getAmount());
					contents[slot].setAmount(contents[slot].getAmount() + moved);
					amount -= moved;
				}
			}
		}
	}
}
