package net.minecraft;

import java.util.UUID;

// Stand-in for the game's ServerPlayerEntity.
public class class_3222 {
	private final UUID uuid = UUID.randomUUID();
	private final class_1937 world;
	public class_2338 pos;
	/**
	 * Plain flags; the game reads these from the player's game mode.
	 */
	public boolean creative;
	public boolean spectator;

	public class_3222(class_1937 world, class_2338 pos) {
		this.world = world;
		this.pos = pos;
	}

	public boolean method_7337() {
		return creative;
	}

	public boolean method_7325() {
		return spectator;
	}

	public class_2338 method_24515() {
		return pos;
	}

	public UUID method_5667() {
		return uuid;
	}

	public class_1937 method_37908() {
		return world;
	}
}
