/*
 * Launches the game through the LWJGL desktop backend in an 800 by 480 window.
 */
package com.alnevel.superjumper;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

import vue.MillesBornes;

public class MillesBornesWindows {
	public static void main (String[] args) {
		new LwjglApplication(new MillesBornes("PC", null), "Safe Trip or Not", 800, 480, false);
	}
}
