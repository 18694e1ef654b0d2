package net.minecraft;

// Stand-in for the game's Formatting.
public enum class_124 {
	field_1061, // red
	field_1067, // bold
	field_1060, // green
	field_1054, // yellow
	field_1079, // dark red
	field_1075, // aqua
	field_1080 // gray
}
