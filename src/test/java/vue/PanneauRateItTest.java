/*
 * Shows the rate-it panel once a caller is set and the version is not a PC's, taps its buttons,
 * and checks that the package name is sent only once and that the request is marked as made.
 */
package vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alnevel.superjumper.Assets;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.List;

import modele.Environnement;
import modele.Statistiques;

import org.junit.Test;
import org.mockito.MockedConstruction;

import utilitaires.MarketCaller;

/**
 * Job 8: after a won game the rate-it panel sends this game's package to the store, once.
 */
public class PanneauRateItTest {

	@Test
	public void noterLeJeuOuvreSaPageUneFois() throws Exception {
		Environnement.reinitialiser();
		final List<Object> messages = new ArrayList<Object>();
		MarketCaller caller = new MarketCaller();
		caller.addObserver((obs, arg) -> messages.add(arg));
		Statistiques.getInstance().setCurrentApiVersion("15");
		Statistiques.getInstance().setCaller(caller);
		try (MockedConstruction<Texture> textures = Environnement.intercepterTextures()) {
			Assets.load();
			assertFalse(Statistiques.getInstance().estRateItDemander());
			PanneauRateIt panneau = new PanneauRateIt(true);
			// (400, 300) hits nothing. (400, 185) is the rate button: it hides the panel, sends
			// the package name and sets the rate-it flag.
			assertFalse(panneau.input(400, 300));
			assertTrue(panneau.input(400, 185));
			assertFalse(panneau.isVisible());
			assertEquals(1, messages.size());
			assertEquals("com.solnomex.safetripornot", messages.get(0));
			assertTrue(Statistiques.getInstance().estRateItDemander());

			panneau = new PanneauRateIt(true);
			// On a second panel, (400, 125) closes it without sending anything, and a closed panel
			// takes no more input.
			assertTrue(panneau.input(400, 125));
			assertFalse(panneau.isVisible());
			assertEquals(1, messages.size());
			assertFalse(panneau.input(400, 185));
		}
	}
}
