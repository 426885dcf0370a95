/*
 * Mod entry point whose only startup work is logging one info line through the shared LOGGER,
 * which the client code also uses to report render errors.
 */
package com.example.spawnerhud;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SpawnerHud implements ModInitializer {
	public static final String MOD_ID = "spawnerhud";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("SpawnerHUD initialized.");
	}
}
