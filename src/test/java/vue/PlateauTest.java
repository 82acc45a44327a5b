/*
 * Builds the pieces of the race screen: the camera path, the hands, the central piles and an
 * animated object. Textures are intercepted and Assets loaded before each test, and the
 * interception is closed after it.
 */
package vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alnevel.superjumper.Assets;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.List;

import modele.CustomPoint;
import modele.Environnement;
import modele.GamePack;
import modele.Options;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.MockedConstruction;

/**
 * Job 3: the pieces of the race screen, built as MillesBornesScreen builds them.
 */
public class PlateauTest {
	private MockedConstruction<Texture> _textures;

	@Before
	public void preparer() throws Exception {
		Environnement.reinitialiser();
		_textures = Environnement.intercepterTextures();
		Assets.load();
	}

	@After
	public void terminer() {
		_textures.close();
	}

	/**
	 * The timeout makes the test fail if the camera never stops.
	 */
	@Test(timeout = 5000)
	public void laCameraArriveSurUnDecalageImpairSansAnimation() {
		// With screen animation off, setDestinationUneFois moves the camera straight to its end.
		Options.getInstance().switchAnimationEcranOn();
		OrthographicCamera camera = new OrthographicCamera();
		CameraPath chemin = new CameraPath(camera, new CustomPoint(400, 240), new ObjetMessageErreur(1600, 200), 45);
		chemin.setDestinationUneFois();
		// From (400, 240) with an offset of 45, the camera ends at x 445, with y unchanged.
		assertEquals(445, camera.position.x, 0);
		assertEquals(240, camera.position.y, 0);
	}

	@Test
	public void laMainDuBasImmobileRecoitSesCartesAuMemeEndroitFermeeOuOuverte() {
		Main main = new Main(EnumMainOrientation.BAS, new CustomPoint(160, -100), new GamePack("default", 3, 3).getPathMainFile(), true);
		// For an immobile bottom hand, card index 3 must get the same position whether the hand is
		// closed or open; 100 updates let the opening finish.
		main.setImmobile();
		CustomPoint fermee = main.getPositionNouvelleCarte(3);
		main.ouvrir(true);
		for (int tick = 0; tick < 100; tick++)
			main.update();
		assertFalse(main.estFermer());
		CustomPoint ouverte = main.getPositionNouvelleCarte(3);
		assertEquals(fermee.x, ouverte.x);
		assertEquals(fermee.y, ouverte.y);
	}

	@Test
	public void leTutorielAccepteLaCarteDemandeeDansSaCase() {
		Main main = new Main(EnumMainOrientation.GAUCHE, new CustomPoint(-80, 474), new GamePack("tutorial", 2, 2).getPathMainFile(), false);
		// 130 px down the hand is the end of the second card: 66 px a card with its margin.
		assertTrue(main.enColisionPourTutorial(-50, 474 - 130, 1));
		// The touch selects card 1, and the same point is refused when the step asks for card 2.
		assertEquals(1, main.getIndexSelection());
		assertFalse(main.enColisionPourTutorial(-50, 474 - 130, 2));
	}

	@Test
	public void unToucherEntreLesDeuxPilesNeFaitQuUneAction() {
		PilesCentre piles = new PilesCentre(new CustomPoint(332, 130));
		final List<Object> messages = new ArrayList<Object>();
		piles.addObserver((obs, arg) -> messages.add(arg));
		// With piles at x 332, x 400.5 falls on the discard pile and x 400 on the draw pile, and
		// each touch sends exactly one message.
		piles.toucher(332 + 68.5f, 160);
		assertEquals(1, messages.size());
		assertEquals("DISCARTER_CARTE", messages.get(0));
		piles.toucher(332 + 68, 160);
		assertEquals("PIGER_CARTE", messages.get(1));
		assertEquals(2, messages.size());
	}

	@Test
	public void leFacteurDeVitesseReglesLesDeuxAxesDansLeSensDemande() {
		ObjetAnime objet = new ObjetAnime("data/chkCPU.png", 100, 100, 46, 46, 0, 0, 46, 46);
		// At a factor of 0.5, a move of 4 becomes 2, yet a move of 1 either way still moves one
		// whole unit, and a move of 0 does not move the object.
		objet.setFacteurVitesse(0.5f);
		objet.deplacerX(4);
		assertEquals(102, objet.getX(), 0);
		objet.deplacerX(-1);
		objet.deplacerY(-1);
		assertEquals(101, objet.getX(), 0);
		assertEquals(99, objet.getY(), 0);
		objet.deplacerY(0);
		assertEquals(99, objet.getY(), 0);
	}
}
