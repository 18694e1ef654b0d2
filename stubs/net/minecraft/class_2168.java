package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

// Stand-in for the game's ServerCommandSource: a permission level and where feedback goes.
public class class_2168 {
	private final int level;
	private final Consumer<class_2561> feedback;

	public class_2168(int level, Consumer<class_2561> feedback) {
		this.level = level;
		this.feedback = feedback;
	}

	public boolean method_9259(int level) {
		return this.level >= level;
	}

	public void method_9226(Supplier<class_2561> text, boolean broadcastToOps) {
		feedback.accept(text.get());
	}
}
