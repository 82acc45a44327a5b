/*
 * Checks that Options saves each change to Options.txt and that a fresh instance reads the changes
 * back. It also checks that a malformed entry stops the reading there, leaving the later keys at
 * their defaults, and that Traducteur follows the chosen language. Environnement.reinitialiser
 * resets state before each test, and oublierInstances drops the single instances so the next
 * getInstance reads the file again, as a restart would.
 */
package modele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;

import java.io.FileWriter;

import org.junit.Test;

import utilitaires.Traducteur;

/**
 * Job 5: the options, saved to Options.txt as they change and read back at start.
 */
public class OptionsTest {

	@Test
	public void chaqueOptionChangeeEstRelueAuDemarrageSuivant() throws Exception {
		Environnement.reinitialiser();
		Music musique = mock(Music.class);
		when(musique.isPlaying()).thenReturn(true);
		when(Gdx.audio.newMusic(any(FileHandle.class))).thenReturn(musique);
		Options options = Options.getInstance();
		// Each switch returns the new state: sound, music, the three animations and coup fourré go
		// from on to off, while drawing from the discard pile and redistributing go from off to
		// on.
		assertFalse(options.switchSoundOn());
		assertFalse(options.switchMusicOn());
		verify(musique).pause();
		assertFalse(options.switchAnimationEcranOn());
		assertFalse(options.switchAnimationCarteOn());
		assertFalse(options.switchAnimationAutreOn());
		assertFalse(options.switchCoupFourreOn());
		assertTrue(options.switchPigePileDiscarte());
		assertTrue(options.switchRedistribuer());
		options.setCpuLvl(3);
		options.setCpuPlaySpeed(1.5f);
		options.setLanguage(1);

		// Dropping the instances forces Options to be rebuilt from the saved file alone.
		Environnement.oublierInstances();
		options = Options.getInstance();
		assertFalse(options.soundOn());
		assertFalse(options.musicOn());
		assertFalse(options.animationEcranOn());
		assertFalse(options.animationCarteOn());
		assertFalse(options.animationAutreOn());
		assertFalse(options.coupFourreOn());
		assertTrue(options.pigePileDiscarteOn());
		assertTrue(options.redistribuerOn());
		assertEquals(3, options.cpuLvl());
		assertEquals(1.5f, options.cpuPlaySpeed(), 0);
		assertEquals(1, options.language());
	}

	@Test
	public void uneEntreeAbimeeLaisseLesValeursParDefautQuiSuivent() throws Exception {
		Environnement.reinitialiser();
		// Entries take the form Key=value and are joined by "&"; "trois" cannot be read as a
		// number.
		FileWriter fichier = new FileWriter("Options.txt");
		fichier.write("SoundOn=false&CPULevel=trois&MusicOn=false");
		fichier.close();
		Options options = Options.getInstance();
		assertFalse(options.soundOn());
		// SoundOn, before the bad entry, is applied. CPULevel keeps its default of 2, and MusicOn,
		// after it, stays true although the file says false, so reading stops at the broken entry.
		assertEquals(2, options.cpuLvl());
		assertTrue(options.musicOn());
	}

	@Test
	public void laTraductionSuitLaLangueChoisie() throws Exception {
		Environnement.reinitialiser();
		// Language 0 is the default and turns the key "Oui" into "Yes"; language 1 gives the
		// French text.
		assertEquals("Yes", Traducteur.traduire("Oui"));
		Options.getInstance().setLanguage(1);
		assertEquals("Oui", Traducteur.traduire("Oui"));
		assertEquals("Nom du joueur", Traducteur.traduire("PlayerName"));
		Options.getInstance().setLanguage(0);
		assertEquals("Player Name", Traducteur.traduire("PlayerName"));
		// A word with no entry, and the empty string, come back unchanged.
		assertEquals("Nora", Traducteur.traduire("Nora"));
		assertEquals("", Traducteur.traduire(""));
	}
}
