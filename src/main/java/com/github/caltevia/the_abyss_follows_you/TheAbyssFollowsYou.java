/*
 * Makes the ground vanish behind players. While active, each server tick queues the block column
 * under every eligible player who stepped onto a new X/Z, then turns every block of each due
 * column into air. Operator-only /abyss subcommands share static state with the tick handler: they
 * toggle activity, switch between delayed and instant removal, set the delay and report status.
 * Columns are keyed by world, so the same X/Z in different dimensions is tracked separately.
 */
package com.github.caltevia.the_abyss_follows_you;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TheAbyssFollowsYou implements ModInitializer {
	public static final String MOD_ID = "the_abyss_follows_you";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Состояние мода
	private static boolean active = false;
	private static boolean paranoiaMode = false;
	/**
	 * Delay in server ticks, at 20 ticks per second. /abyss delay sets it to seconds × 20, so the
	 * allowed range is 20 to 2400 ticks.
	 */
	private static int deleteDelayTicks = 60; // 3 секунды по умолчанию

	/**
	 * One pending removal: the world, the column, and the counter value at or after which the
	 * column is cleared.
	 */
	private record ScheduledColumn(class_5321<class_1937> worldKey, int x, int z, long targetTick) {}
	/**
	 * Entries leave this list only when they come due or when stop clears it.
	 */
	private static final List<ScheduledColumn> SCHEDULED_COLUMNS = new ArrayList<>();

	// Карта для отслеживания последней запланированной позиции игрока
	private static final Map<UUID, class_2338> LAST_SCHEDULED_POS = new HashMap<>();

	/**
	 * Counts only ticks spent while active and is never reset; every target tick is measured
	 * against it.
	 */
	private static long currentServerTick = 0;

	@Override
	public void onInitialize() {
		LOGGER.info("The Abyss Follows You мод успешно инициализирован!");

		// Регистрируем событие тика сервера
		ServerTickEvents.END_SERVER_TICK.register(this::onServerTick);

		// Регистрируем серверные команды
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			dispatcher.register(class_2170.method_9247("abyss")
					.requires(source -> source.method_9259(2)) // Нужно быть оператором (level 2)
					.then(class_2170.method_9247("start")
							.executes(context -> {
								active = true;
								context.getSource().method_9226(() -> class_2561.method_43470("Бездна активирована! Бегите!")
										.method_27695(class_124.field_1061, class_124.field_1067), true);
								return 1;
							})
					)
					.then(class_2170.method_9247("stop")
							.executes(context -> {
								active = false;
								// Clearing the queue keeps old columns from being deleted after a
								// later start. Clearing positions makes each player's current
								// column get scheduled again on restart.
								SCHEDULED_COLUMNS.clear();
								LAST_SCHEDULED_POS.clear();

								context.getSource().method_9226(() -> class_2561.method_43470("Бездна успешно остановлена. Вы в безопасности.")
										.method_27692(class_124.field_1060), true);
								return 1;
							})
					)
					.then(class_2170.method_9247("mode")
							.then(class_2170.method_9247("normal")
									.executes(context -> {
										paranoiaMode = false;
										context.getSource().method_9226(() -> class_2561.method_43470("Установлен ОБЫЧНЫЙ режим (блоки пропадают с задержкой).")
												.method_27692(class_124.field_1054), true);
										return 1;
									})
							)
							.then(class_2170.method_9247("paranoia")
									.executes(context -> {
										paranoiaMode = true;
										context.getSource().method_9226(() -> class_2561.method_43470("Установлен режим ПАРАНОЙЯ (блоки пропадают МГНОВЕННО!).")
												.method_27695(class_124.field_1079, class_124.field_1067), true);
										return 1;
									})
							)
					)
					.then(class_2170.method_9247("delay")
							.then(class_2170.method_9244("seconds", IntegerArgumentType.integer(1, 120))
									.executes(context -> {
										int seconds = IntegerArgumentType.getInteger(context, "seconds");
										// Affects only columns scheduled afterwards; target ticks
										// already queued keep their old value. For example, 5
										// seconds gives 100 ticks.
										deleteDelayTicks = seconds * 20;
										context.getSource().method_9226(() -> class_2561.method_43470("Задержка удаления успешно изменена на " + seconds + " сек.")
												.method_27692(class_124.field_1075), true);
										return 1;
									})
							)
					)
					.then(class_2170.method_9247("status")
							.executes(context -> {
								String statusStr = active ? "АКТИВЕН" : "ВЫКЛЮЧЕН";
								// Integer division shows whole seconds, which is exact because the
								// delay is only ever set as seconds × 20.
								String modeStr = paranoiaMode ? "ПАРАНОЙЯ" : "ОБЫЧНЫЙ (задержка " + (deleteDelayTicks / 20) + " сек.)";

								context.getSource().method_9226(() -> class_2561.method_43470("=== Статус Бездны ===\n")
										.method_10852(class_2561.method_43470(" Состояние: ").method_27692(class_124.field_1080))
										.method_10852(class_2561.method_43470(statusStr).method_27692(active ? class_124.field_1061 : class_124.field_1060))
										.method_10852(class_2561.method_43470("\n Режим: ").method_27692(class_124.field_1080))
										.method_10852(class_2561.method_43470(modeStr).method_27692(paranoiaMode ? class_124.field_1079 : class_124.field_1054)), false);
								return 1;
							})
					)
			);
		});
	}

	// Обработчик серверного тика
	private void onServerTick(MinecraftServer server) {
		// While inactive, nothing is counted, scheduled or deleted.
		if (!active) return;

		currentServerTick++;

		// 1. Сбор и планирование новых блоков под игроками, которые сменили позицию
		for (class_3222 player : server.method_3760().method_14571()) {
			// Players matching either check are skipped entirely, and their last position is not
			// updated.
			if (player.method_7337() || player.method_7325()) continue;

			class_2338 playerBlockPos = player.method_24515();
			int currentX = playerBlockPos.method_10263();
			int currentZ = playerBlockPos.method_10260();
			UUID playerUuid = player.method_5667();

			// Проверяем, переместился ли игрок на новый блок (X или Z)
			class_2338 lastPos = LAST_SCHEDULED_POS.get(playerUuid);
			// Only X and Z are compared, so jumping or falling within one column schedules
			// nothing. A player with no entry is always scheduled.
			if (lastPos == null || lastPos.method_10263() != currentX || lastPos.method_10260() != currentZ) {
				// Обновляем карту
				LAST_SCHEDULED_POS.put(playerUuid, playerBlockPos);

				class_5321<class_1937> worldKey = player.method_37908().method_27983();
				// In paranoia mode the target equals the current tick, so the loop below clears
				// the column in this same tick. With a delay of 60 at tick 500, the column goes at
				// tick 560.
				long targetTick = currentServerTick + (paranoiaMode ? 0 : deleteDelayTicks);

				// Проверяем, не запланирована ли уже эта колонка в этом же мире
				if (!isAlreadyScheduled(worldKey, currentX, currentZ)) {
					// If this column is already queued, the earlier target tick is kept and this
					// one is dropped.
					SCHEDULED_COLUMNS.add(new ScheduledColumn(worldKey, currentX, currentZ, targetTick));
				}
			}
		}

		// 2. Удаление колонок блоков, время которых пришло
		Iterator<ScheduledColumn> iterator = SCHEDULED_COLUMNS.iterator();
		while (iterator.hasNext()) {
			ScheduledColumn column = iterator.next();

			if (currentServerTick >= column.targetTick()) {
				class_3218 world = server.method_3847(column.worldKey());
				if (world != null) {
					// Удаляем блоки во всех высотах этого мира
					deleteColumn(world, column.x(), column.z());
				}
				// Due entries are removed even when their world no longer resolves, so they are
				// discarded rather than retried.
				iterator.remove();
			}
		}
	}

	/**
	 * Scans the whole queue on every player move, so the cost grows with the number of pending
	 * columns.
	 */
	private boolean isAlreadyScheduled(class_5321<class_1937> worldKey, int x, int z) {
		for (ScheduledColumn col : SCHEDULED_COLUMNS) {
			if (col.worldKey().equals(worldKey) && col.x() == x && col.z() == z) {
				return true;
			}
		}
		return false;
	}

	// Непосредственное изменение блоков на воздух в указанной колонке мира
	private void deleteColumn(class_3218 world, int x, int z) {
		int bottomY = world.method_31607();
		int topY = world.method_31600();

		// One mutable position is reused for every Y instead of allocating one per block.
		class_2338.class_2339 mutablePos = new class_2338.class_2339();
		// Runs from bottomY up to but excluding topY.
		for (int y = bottomY; y < topY; y++) {
			mutablePos.method_10103(x, y, z);
			// Флаг 2: изменение отправляется клиентам без обновления соседних блоков
			world.method_8652(mutablePos, class_2246.field_10124.method_9564(), 2);
		}
	}
}
