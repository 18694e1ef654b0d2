package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

// Stand-in for the game's World, holding only the blocks set in it.
public class class_1937 {
	private final class_5321<class_1937> key;
	private final Map<List<Integer>, class_2680> blocks = new LinkedHashMap<>();

	public class_1937(class_5321<class_1937> key) {
		this.key = key;
	}

	public class_5321<class_1937> method_27983() {
		return key;
	}

	// Bottom Y.
	public int method_31607() {
		return -64;
	}

	// Top Y, exclusive.
	public int method_31600() {
		return 320;
	}

	// Sets a block state at a copy of the coordinates, as the caller may reuse a mutable position.
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		blocks.put(List.of(pos.x, pos.y, pos.z), state);
		return true;
	}

	// The X and Z of each column set to air from bottom to top.
	public List<List<Integer>> emptiedColumns() {
		return blocks.keySet().stream().map(pos -> List.of(pos.get(0), pos.get(2))).distinct()
				.filter(column -> IntStream.range(method_31607(), method_31600())
						.allMatch(y -> class_2246.field_10124.method_9564().equals(blocks.get(List.of(column.get(0), y, column.get(1))))))
				.toList();
	}
}
