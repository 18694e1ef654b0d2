/*
 * Drives the mod's abyss commands and end-of-tick handler through one shared server, then checks
 * which overworld columns were set wholly to air. Commands run at permission level 2, and their
 * feedback is collected in order in one list that tests read by index. Ticks run with the main
 * player moved to a chosen X at Z 0. Before each test, reset stops the feature and restores normal
 * mode and a 3-second delay.
 */
package com.github.caltevia.the_abyss_follows_you;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The world lasts as long as the server, so each test uses columns of its own.
class TheAbyssFollowsYouTest {
	static final List<String> feedback = new ArrayList<>();
	static final MinecraftServer server = new MinecraftServer();

	@BeforeEach
	void reset() {
		run("abyss stop", "abyss mode normal", "abyss delay 3");
		feedback.clear();
	}

	static void run(String... commands) {
		for (String command : commands) {
			server.dispatcher.execute(command, new class_2168(2, text -> feedback.add(text.toString())));
		}
	}

	static void tickAt(int x, int ticks) {
		server.player.pos = new class_2338(x, 64, 0);
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
	}

	static boolean emptied(int x) {
		return server.overworld.emptiedColumns().contains(List.of(x, 0));
	}

	@Test
	void statusTellsWhatCommandsChanged() {
		run("abyss status", "abyss start", "abyss delay 5", "abyss status", "abyss mode paranoia", "abyss status");
		// Indexes 3 and 5 hold only if start, delay and mode each send exactly one line of
		// feedback.
		assertTrue(feedback.get(0).contains("ВЫКЛЮЧЕН") && feedback.get(0).contains("3 сек."));
		assertTrue(feedback.get(3).contains("АКТИВЕН") && feedback.get(3).contains("5 сек."));
		assertTrue(feedback.get(5).contains("ПАРАНОЙЯ"));
	}

	@Test
	void normalModeEmptiesColumnExactlyAfterDelay() {
		tickAt(10, 5);
		run("abyss start");
		// The 5 ticks before start don't count: with the 3-second delay, 60 ticks after start
		// leave column 10 and the 61st empties it.
		tickAt(10, 60);
		assertFalse(emptied(10));
		tickAt(10, 1);
		assertTrue(emptied(10));
	}

	@Test
	void delayOutsideRangeIsRefused() {
		run("abyss delay 1");
		// 0 and 121 fall outside the range and soon is not a number, so feedback 1 still shows the
		// delay of 1.
		for (String refused : List.of("abyss delay 0", "abyss delay 121", "abyss delay soon")) {
			assertThrows(IllegalArgumentException.class, () -> run(refused));
		}
		run("abyss status");
		assertTrue(feedback.get(1).contains("1 сек."));
	}

	@Test
	void paranoiaEmptiesSurvivalColumnsInSameTick() {
		run("abyss start", "abyss mode paranoia");
		server.player.creative = true;
		tickAt(20, 1);
		server.player.creative = false;
		server.player.spectator = true;
		tickAt(21, 1);
		server.player.spectator = false;
		tickAt(22, 1);
		// Only the survival tick at 22 empties a column; creative and spectator players are passed
		// over.
		assertFalse(emptied(20) || emptied(21));
		assertTrue(emptied(22));
	}

	@Test
	void stopForgetsScheduledColumnsAndPositions() {
		run("abyss start");
		tickAt(40, 1);
		run("abyss stop", "abyss start");
		tickAt(40, 61);
		assertTrue(emptied(40));
		tickAt(41, 1);
		run("abyss stop", "abyss start");
		tickAt(42, 61);
		// Column 41 had one tick before the stop, so stopping dropped its pending emptying.
		assertFalse(emptied(41));
		assertTrue(emptied(42));
	}

	@Test
	void commandsNeedPermissionLevelTwo() {
		assertThrows(IllegalArgumentException.class, () -> server.dispatcher.execute("abyss start", new class_2168(1, null)));
	}

	@Test
	void playerInMissingWorldIsDropped() {
		// A player in a world the server can't resolve must be skipped without an exception. The
		// player is removed afterwards so later tests see only the main player.
		class_3222 lost = new class_3222(new class_3218(new class_5321<>("minecraft:the_nether")), new class_2338(50, 64, 0));
		server.method_3760().method_14571().add(lost);
		run("abyss start", "abyss mode paranoia");
		assertDoesNotThrow(() -> tickAt(51, 1));
		server.method_3760().method_14571().remove(lost);
		assertFalse(emptied(50));
	}

	@Test
	void dataGeneratorCreatesOnePack() {
		assertEquals(1, MinecraftServer.generateData().packs);
	}
}
