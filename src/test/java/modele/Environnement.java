/*
 * Shared setup for the model and start tests. reinitialiser installs the desktop file backend and
 * a fresh mocked Audio, deletes the saved files and clears the singletons. intercepterTextures
 * records every texture file built while its interceptor is open. partieADeux and carte build a
 * started two-player race and single cards of the default deck. Tests call reinitialiser first,
 * because the singletons and the saved files would otherwise carry state from one test into the
 * next.
 */
package modele;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.mockito.MockedConstruction;

/**
 * What the tests need from libGDX without its natives: the desktop backend's files (pure Java),
 * a mocked audio, and textures intercepted at construction with the size of their real image.
 * Each test starts with fresh singletons and no saved file in its working directory.
 */
public final class Environnement {
	/**
	 * Filled by the interceptor in construction order, and cleared each time intercepterTextures
	 * is called.
	 */
	public static final List<FileHandle> texturesChargees = new ArrayList<FileHandle>();

	private Environnement() {
	}

	public static void reinitialiser() throws Exception {
		Gdx.files = new LwjglFiles();
		Audio audio = mock(Audio.class);
		// Every call returns a new mock, so no two sounds or songs share stubbing; a test may
		// replace the newMusic answer.
		when(audio.newSound(any(FileHandle.class))).thenAnswer(i -> mock(Sound.class));
		when(audio.newMusic(any(FileHandle.class))).thenAnswer(i -> mock(Music.class));
		Gdx.audio = audio;
		// The files are deleted relative to the working directory; a file that is missing is
		// simply left as is.
		for (String fichier : new String[] { "Options.txt", "Statistiques.txt", "SavedGame.txt" })
			new File(fichier).delete();
		// Runs after the delete, so the next getInstance of each class finds no saved file to
		// read.
		oublierInstances();
	}

	/**
	 * Drops the singletons, so the next getInstance() reads the saved files again, as a new start
	 * of the program does.
	 */
	public static void oublierInstances() throws Exception {
		for (Class<?> classe : new Class<?>[] { Options.class, Statistiques.class, SavedGame.class, Jukebox.class }) {
			// Each of these classes must declare a static field named exactly instance, or
			// getDeclaredField throws NoSuchFieldException.
			Field instance = classe.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}

	/**
	 * A started race of the default pack: Nora (human, team 0) against Igor (CPU, team 1).
	 */
	public static Partie partieADeux(int pObjectif) {
		Partie partie = new Partie(new GamePack("default", 2, 2), pObjectif);
		Equipe equipe1 = new Equipe(0);
		equipe1.ajouterJoueur(new Joueur("Nora", false));
		partie.ajouterEquipe(equipe1);
		Equipe equipe2 = new Equipe(1);
		equipe2.ajouterJoueur(new Joueur("Igor", true));
		partie.ajouterEquipe(equipe2);
		// Starting the race deals the hands, so the race is ready for play with the team 0 player
		// to move.
		partie.demarrerLaPartie();
		return partie;
	}

	/**
	 * A card of the default deck with that id, e.g. "Go", "Accident", "Bus" (100) or "As".
	 */
	public static Carte carte(String pId) {
		// A new default pack with two teams and four players is built on every call, and the first
		// card with that id is returned.
		for (Carte carte : new GamePack("default", 2, 4).getCartes())
			if (carte.getId().equals(pId))
				return carte;
		// An unknown id fails at once, with the id as the message.
		throw new IllegalArgumentException(pId);
	}

	public static MockedConstruction<Texture> intercepterTextures() {
		// Clearing the list here makes it hold only the textures built under the interceptor
		// returned below, which the caller must close.
		texturesChargees.clear();
		return mockConstruction(Texture.class, (texture, contexte) -> {
			// Every Texture built under interception must get a FileHandle as its first argument;
			// its real image is read so that width and height match the file.
			FileHandle fichier = (FileHandle) contexte.arguments().get(0);
			texturesChargees.add(fichier);
			InputStream entree = fichier.read();
			BufferedImage image = ImageIO.read(entree);
			entree.close();
			when(texture.getWidth()).thenReturn(image.getWidth());
			when(texture.getHeight()).thenReturn(image.getHeight());
		});
	}
}
