/*
 * Holds one current Screen and forwards each lifecycle event to it, with render calling update and
 * then present using the same frame delta. setScreen pauses and disposes the old screen before
 * swapping, so it needs create to have run first.
 */
package com.alnevel.superjumper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

import vue.MainMenuScreen;
import vue.MillesBornesScreen;
import vue.Screen;

/**
 * <p>Game class for controlling screens</p>
 *
 */
public abstract class Game implements ApplicationListener {
	Screen _screen;

	public void setScreen(Screen pScreen) {
		_screen.pause();
		_screen.dispose();
		_screen = pScreen;
	}
	
	/**
	 * Back action. Only the main menu and game screens handle it; other screens ignore it.
	 */
	public void precedent() {
		if (_screen instanceof MainMenuScreen)
			((MainMenuScreen) _screen).precedent();
		else if (_screen instanceof MillesBornesScreen)
				((MillesBornesScreen) _screen).precedent();
	}

	@Override
	public void create() {
		_screen = getStartScreen();
	}

	abstract public Screen getStartScreen();

	@Override
	public void resume() {
		_screen.resume();
	}

	@Override
	public void render() {
		_screen.update(Gdx.graphics.getDeltaTime());
		_screen.present(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		_screen.pause();
	}

	@Override
	public void dispose() {
		_screen.dispose();
	}
}
