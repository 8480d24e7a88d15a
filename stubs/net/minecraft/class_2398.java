// Stand-in for the game's particles.
package net.minecraft;

public enum class_2398 { field_49139, field_11203, field_49140, field_11236, field_11205 }
