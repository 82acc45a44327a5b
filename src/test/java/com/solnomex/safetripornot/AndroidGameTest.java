package com.solnomex.safetripornot;

import static org.junit.Assert.*;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AndroidGameTest {
	@BeforeClass
	public static void sansNatives() {
		GdxNativesLoader.disableNativesLoading = true;
	}

	@Test
	public void demarre() {
		ActivityController<AndroidGame> controller = Robolectric.buildActivity(AndroidGame.class).create();
		AndroidGame activity = controller.get();
		assertNotNull(activity._app);
	}
}
