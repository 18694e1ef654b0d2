package net.minecraft;

// Stand-in for the game's MutableText; formatting is not rendered.
public class class_5250 implements class_2561 {
	private final StringBuilder text;

	class_5250(String text) {
		this.text = new StringBuilder(text);
	}

	public class_5250 method_27695(class_124... formattings) {
		return this;
	}

	public class_5250 method_27692(class_124 formatting) {
		return this;
	}

	public class_5250 method_10852(class_2561 sibling) {
		// Flattens the sibling to plain text; the game keeps siblings separate.
		text.append(sibling);
		return this;
	}

	@Override
	public String toString() {
		return text.toString();
	}
}
