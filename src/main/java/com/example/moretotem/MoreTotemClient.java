/*
 * Client entrypoint that attaches the totem tooltip listeners, using only the tooltip event and
 * the shared logger from MoreTotem. Each registerTooltip call adds one listener to the global
 * tooltip event. Every listener filters on its own item type, so the fifteen calls can run in any
 * order and do not depend on each other.
 */
package com.example.moretotem;

import com.example.moretotem.item.TotemOfBreathingItem;
import com.example.moretotem.item.TotemOfEnderItem;
import com.example.moretotem.item.TotemOfExplosionItem;
import com.example.moretotem.item.TotemOfFireItem;
import com.example.moretotem.item.TotemOfFreezeItem;
import com.example.moretotem.item.TotemOfHomecomingItem;
import com.example.moretotem.item.TotemOfImmunityItem;
import com.example.moretotem.item.TotemOfKeepItem;
import com.example.moretotem.item.TotemOfQuintupleLifeItem;
import com.example.moretotem.item.TotemOfRegenItem;
import com.example.moretotem.item.TotemOfResistanceItem;
import com.example.moretotem.item.TotemOfShockwaveItem;
import com.example.moretotem.item.TotemOfThunderItem;
import com.example.moretotem.item.TotemOfTripleLifeItem;
import com.example.moretotem.item.TotemOfVoidItem;

import net.fabricmc.api.ClientModInitializer;

public class MoreTotemClient implements ClientModInitializer {
	// This entrypoint is suitable for setting up client-specific logic, such as rendering.
	@Override
	public void onInitializeClient() {
		MoreTotem.LOGGER.info("========================================");
		MoreTotem.LOGGER.info("Initializing More Totem Client (Tooltips)");
		MoreTotem.LOGGER.info("========================================");
		
		// Register custom tooltips for all totem items
		TotemOfBreathingItem.registerTooltip();
		// Each call runs once per client start. Calling one again would add a second listener and
		// show that totem's tooltip lines twice.
		TotemOfEnderItem.registerTooltip();
		TotemOfExplosionItem.registerTooltip();
		TotemOfFireItem.registerTooltip();
		TotemOfFreezeItem.registerTooltip();
		TotemOfHomecomingItem.registerTooltip();
		TotemOfImmunityItem.registerTooltip();
		TotemOfKeepItem.registerTooltip();
		TotemOfQuintupleLifeItem.registerTooltip();
		TotemOfRegenItem.registerTooltip();
		TotemOfResistanceItem.registerTooltip();
		TotemOfShockwaveItem.registerTooltip();
		TotemOfThunderItem.registerTooltip();
		TotemOfTripleLifeItem.registerTooltip();
		TotemOfVoidItem.registerTooltip();
		
		// The count is a literal that matches the fifteen calls above, not a tally of them, so
		// adding or removing a totem means editing it by hand.
		MoreTotem.LOGGER.info("Registered {} Totem Tooltips", 15);
		MoreTotem.LOGGER.info("========================================");
	}
}
