/*
 * Builds sliders and check boxes at the coordinates their panels use. Textures are intercepted and
 * Assets loaded before each test, and the interception is closed after it.
 */
package vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alnevel.superjumper.Assets;
import com.badlogic.gdx.graphics.Texture;

import modele.Environnement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.MockedConstruction;

/**
 * Jobs 2 and 5: the sliders and check boxes of the options and the setup, built as their panels
 * build them.
 */
public class ControlesTest {
	private MockedConstruction<Texture> _textures;

	@Before
	public void preparer() throws Exception {
		Environnement.reinitialiser();
		_textures = Environnement.intercepterTextures();
		Assets.load();
	}

	@After
	public void terminer() {
		// Closing ends the texture interception, so it cannot carry over to later tests.
		_textures.close();
	}

	@Test
	public void lesCurseursDonnentUneValeurDeLeurPlage() {
		// A continuous slider ranges from 0.4 to 2 over a 575 px track that starts at x -650.
		ObjetSlider vitesse = new ObjetSlider("CPUPlaySpeed", 575, -650, 175, 0.4f, 2);
		vitesse.setValue(1);
		assertEquals(1, vitesse.getValue(), 0.01f);
		vitesse.touche();
		// A touch at x -700 gives the top value 2, and one at x -35 gives the bottom value 0.4, so
		// touches outside the range are held to its ends.
		vitesse.isTouched(-700, 175);
		assertEquals(2, vitesse.getValue(), 0.001f);
		vitesse.isTouched(-650 + 575 + 40, 175);
		assertEquals(0.4f, vitesse.getValue(), 0.001f);

		ObjetSlider niveau = new ObjetSlider("CPULevel", 575, -650, 270, new float[] { 0, 1, 2, 3 }, new String[] { "lvl0", "lvl1", "lvl2", "lvl3" });
		niveau.touche();
		// On the stepped slider, a touch far to the right gives the last value, 3.
		niveau.isTouched(1200, 270);
		assertEquals(3, niveau.getValue(), 0);
	}

	@Test
	public void leTitreDUneCaseDeplaceeLaSuitEtLaCoche() {
		ObjetCheckBox son = new ObjetCheckBox("SOUND", true, "data/OptionsVolume.png", "data/OptionsVolume.png", -655, 200, 72, 72, 0, 72, 72, 72, "Sound");
		son.setPosition(-655, 300);
		// The box starts checked. A tap where the title sat before the move leaves it checked, and
		// the same tap 100 px higher unchecks it, so the title's hit area follows setPosition.
		son.input(-655 + 72 + 30, 200 + 55 - 8);
		assertTrue(son.isChecked());
		son.input(-655 + 72 + 30, 300 + 55 - 8);
		assertFalse(son.isChecked());
	}
}
