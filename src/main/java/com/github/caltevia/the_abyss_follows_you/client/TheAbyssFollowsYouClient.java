/*
 * Empty client entry point that registers nothing on client startup; the mod's behaviour comes
 * from the server-side tick handler and commands.
 */
package com.github.caltevia.the_abyss_follows_you.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class TheAbyssFollowsYouClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
