// Stand-in for the game's entity hit result.
package net.minecraft;

public class class_3966 {}
