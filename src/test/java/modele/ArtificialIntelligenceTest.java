/*
 * Checks the CPU player's draw timing and its choice of extension through the messages that
 * ArtificialIntelligence sends to its observers. The observer only collects those messages. The
 * test sets up a started two-team race, gives the turn to the CPU and moves the clock by hand
 * through update.
 */
package modele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.mockito.MockedConstruction;

/**
 * The CPU's timing and its extension choice, as MillesBornesScreen relies on them.
 */
public class ArtificialIntelligenceTest {

	@Test
	public void apresUnCoupFourreExpireLOrdinateurPigeAussitot() throws Exception {
		Environnement.reinitialiser();
		try (MockedConstruction<Texture> textures = Environnement.intercepterTextures()) {
			Partie partie = Environnement.partieADeux(1000);
			Equipe humain = partie.getEquipeAt(0);
			Equipe ordinateur = partie.getEquipeAt(1);
			// Gives the turn to the CPU team's player before the AI is started.
			partie.tourSuivant();

			ArtificialIntelligence ai = new ArtificialIntelligence(partie, false);
			final List<Object> messages = new ArrayList<Object>();
			ai.addObserver((obs, arg) -> messages.add(arg));

			// A normal turn waits one draw interval (1 s at speed 1) before drawing.
			ai.jouer(10f);
			ai.update(10.5f, false);
			assertTrue(messages.isEmpty());
			ai.update(11f, false);
			assertEquals("PIGER_CARTE", messages.get(0));

			// When the human lets the coup-fourré prompt expire, the screen starts the CPU's turn
			// and asks for an immediate draw.
			messages.clear();
			ai.jouer(20f);
			// After pigeImmediate the draw is sent on the very first update, with no time elapsed
			// since jouer(20).
			ai.pigeImmediate();
			ai.update(20f, false);
			assertFalse(messages.isEmpty());
			assertEquals("PIGER_CARTE", messages.get(0));

			// Extension at 700: level 2 only 150 ahead of the others, level 0 always.
			Options.getInstance().setCpuLvl(2);
			// The CPU has 700 from seven 100 cards, and the human has 2×200 + 2×100 = 600. With a
			// lead of only 100, level 2 declines. Removing one of the human's cards widens the
			// lead to at least 200, and it accepts. Level 0 accepts even after the human gains
			// another 200.
			ordinateur.addCarteStatut(Environnement.carte("Go"));
			for (int compteur = 0; compteur < 7; compteur++)
				ordinateur.addCartePoints((CartePoints) Environnement.carte("Bus"));
			humain.addCarteStatut(Environnement.carte("Go"));
			humain.addCartePoints((CartePoints) Environnement.carte("Formule 1"));
			humain.addCartePoints((CartePoints) Environnement.carte("Formule 1"));
			humain.addCartePoints((CartePoints) Environnement.carte("Bus"));
			humain.addCartePoints((CartePoints) Environnement.carte("Bus"));
			assertFalse(ai.faireExtension());
			humain.getCartesPoints().remove(3);
			assertTrue(ai.faireExtension());
			humain.addCartePoints((CartePoints) Environnement.carte("Formule 1"));
			Options.getInstance().setCpuLvl(0);
			assertTrue(ai.faireExtension());
		}
	}
}
