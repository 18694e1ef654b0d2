package net.minecraft.server;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_7157;

// Stand-in for the game's dedicated server and for Fabric Loader.
public class MinecraftServer {
	public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	public final class_3218 overworld = new class_3218(new class_5321<>("minecraft:overworld"));
	public final class_3222 player = new class_3222(overworld, new class_2338(0, 64, 0));
	private final class_3324 playerManager = new class_3324();

	// Starts the mod as the loader does, with one survival player.
	public MinecraftServer() {
		MinecraftServer.<ModInitializer>entrypoints("main").forEach(ModInitializer::onInitialize);
		// Registration gets an empty registry access, and the environment is always dedicated.
		CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(dispatcher, new class_7157(), class_2170.class_5364.DEDICATED));
		playerManager.method_14571().add(player);
	}

	// Creates the classes fabric.mod.json names for this entrypoint.
	public static <T> List<T> entrypoints(String name) {
		List<T> entrypoints = new ArrayList<>();
		JsonParser.parseReader(new InputStreamReader(MinecraftServer.class.getResourceAsStream("/fabric.mod.json")))
				.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(name).forEach(className -> {
					try {
						entrypoints.add((T) Class.forName(className.getAsString()).getConstructor().newInstance());
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				});
		return entrypoints;
	}

	public class_3324 method_3760() {
		return playerManager;
	}

	public class_3218 method_3847(class_5321<class_1937> key) {
		// Only the overworld resolves, and any other key gives null, where the game also has the
		// nether and the end.
		return overworld.method_27983().equals(key) ? overworld : null;
	}

	public void tick() {
		// Only end-of-tick listeners run; no worlds or players tick.
		ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.onEndTick(this));
	}

	// Runs the data generator entrypoints, as the loader does for a datagen run.
	public static FabricDataGenerator generateData() {
		FabricDataGenerator generator = new FabricDataGenerator();
		MinecraftServer.<DataGeneratorEntrypoint>entrypoints("fabric-datagen")
				.forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
		return generator;
	}

	public static void main(String[] args) {
		if (List.of(args).contains("datagen")) {
			System.out.println("Packs created: " + generateData().packs);
			return;
		}
		MinecraftServer server = new MinecraftServer();
		if (List.of(args).contains("client")) {
			MinecraftServer.<ClientModInitializer>entrypoints("client").forEach(ClientModInitializer::onInitializeClient);
		}
		class_2168 console = new class_2168(4, System.out::println);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.split(" ");
			try {
				if (words[0].equals("tick")) {
					for (int i = Integer.parseInt(words[1]); i > 0; i--) {
						server.tick();
					}
					System.out.println("Emptied columns: " + server.overworld.emptiedColumns());
				} else if (words[0].equals("tp")) {
					server.player.pos = new class_2338(Integer.parseInt(words[1]), 64, Integer.parseInt(words[2]));
				} else {
					server.dispatcher.execute(line, console);
				}
			} catch (RuntimeException e) {
				System.out.println("Error: " + e.getMessage());
			}
		}
	}
}
