/*
 * Checks the desktop start from end to end without natives. The game is created on a mocked libGDX
 * and the loading work is run by hand. Every texture, font, sound and song file it asked for is
 * then opened and checked against the format the game needs. Textures are caught by
 * Environnement's construction interceptor, which records their files and stubs their sizes from
 * the real images; sounds and songs are caught as the arguments passed to the mocked Gdx.audio.
 * The second test drives the Jukebox alone, to check that a queued song takes over from the
 * default one.
 */
package com.alnevel.superjumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.mockito.ArgumentMatchers.any;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.MP3Decoder;
import javazoom.jl.decoder.OutputBuffer;

import modele.Chanson;
import modele.Environnement;
import modele.GamePack;
import modele.Jukebox;
import modele.Statistiques;

import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;

import vue.LoadingScreen;
import vue.MillesBornes;

/**
 * Job 1: the desktop start loads every texture, font, sound and song the program asks for.
 */
public class DemarrageTest {

	@Test
	public void leDemarrageTrouveChaqueFichierDansSonFormat() throws Exception {
		// The reset must come before anything touches Gdx.files, Gdx.audio or the singletons,
		// because it installs them and drops earlier instances.
		Environnement.reinitialiser();
		List<TextureRegion> regions = new ArrayList<TextureRegion>();
		// Handed out for the first song created, so the default song's looping and playing can be
		// verified at the end.
		Music musique = mock(Music.class);
		// Both interceptors must stay open while the game and Assets build their textures and
		// sprite batch, since no real GL object can be made in this test.
		try (MockedConstruction<Texture> textures = Environnement.intercepterTextures();
				MockedConstruction<SpriteBatch> batch = mockConstruction(SpriteBatch.class)) {
			MillesBornes jeu = new MillesBornes("PC", null);
			jeu.create();
			assertTrue(((Game) jeu)._screen instanceof LoadingScreen);
			// The "PC" argument passed to the constructor is what the statistics must report back
			// here.
			assertTrue(Statistiques.getInstance().estPC());

			// What LoadingScreen.update runs once the loading image is shown.
			when(Gdx.audio.newMusic(any(FileHandle.class))).thenReturn(musique, mock(Music.class));
			Assets.load();
			// Creating the Jukebox requests the first song file, which must be PlainLoafer; the
			// three queued below bring the total to four.
			Jukebox.getInstance();
			// The songs MillesBornesScreen queues for a race and its two endings.
			Jukebox.getInstance().setChansonSuivante(new Chanson("data/sound/WhiskeyontheMississippi.mp3", 195), true, true);
			Jukebox.getInstance().setChansonSuivante(new Chanson("data/sound/GollyGee.mp3", 33), true, false);
			Jukebox.getInstance().setChansonSuivante(new Chanson("data/sound/Texas.mp3", 33), true, false);

			// The background regions of the three packs, each with two teams and two players, are
			// kept for the bounds check after the interceptors close.
			for (String pack : new String[] { "default", "wow", "tutorial" })
				regions.add(new GamePack(pack, 2, 2).getBackgroundTextureRegion());
			// Reflection picks up every public TextureRegion field of Assets that load() filled;
			// the fields are static, hence get(null), and null ones are skipped.
			for (Field champ : Assets.class.getFields())
				if (champ.getType() == TextureRegion.class && champ.get(null) != null)
					regions.add((TextureRegion) champ.get(null));

			// More than 40 textures must have been requested, so an interception that caught
			// nothing cannot pass the loop below with zero files.
			assertTrue(Environnement.texturesChargees.size() > 40);
			for (FileHandle fichier : Environnement.texturesChargees) {
				assertTrue(fichier.path(), fichier.exists());
				InputStream entree = fichier.read();
				// Each file is decoded with ImageIO so that its colour model and size are those of
				// the real image, not of the mocked texture.
				BufferedImage image = ImageIO.read(entree);
				entree.close();
				ColorModel couleurs = image.getColorModel();
				// Indexed-colour images fail, as do images without three colour components and
				// images whose first component is not 8 bits.
				assertTrue(fichier.path() + " is not 8-bit RGB(A)", !(couleurs instanceof IndexColorModel)
						&& couleurs.getNumColorComponents() == 3 && couleurs.getComponentSize(0) == 8);
				// x & (x - 1) is zero only for a power of two or zero: 512 & 511 = 0 passes, while
				// 384 & 383 = 256 fails.
				assertEquals(fichier.path(), 0, image.getWidth() & (image.getWidth() - 1));
				assertEquals(fichier.path(), 0, image.getHeight() & (image.getHeight() - 1));
			}
		}

		// The mocked textures answer getWidth and getHeight with the real image sizes, so a region
		// reaching past the edge of its image fails here.
		for (TextureRegion region : regions) {
			Texture texture = region.getTexture();
			assertTrue(region.getRegionX() + region.getRegionWidth() <= texture.getWidth());
			assertTrue(region.getRegionY() + region.getRegionHeight() <= texture.getHeight());
		}

		// A font that loaded measures a nonempty string as wider than zero; these are the six
		// fonts that Assets exposes.
		for (BitmapFont police : new BitmapFont[] { Assets.font, Assets.fontTitre, Assets.fontKilo, Assets.fontErreur, Assets.fontGrand, Assets.fontPetit })
			assertTrue(police.getBounds("Nouvelle partie").width > 0);

		// Sounds and songs are told apart by which mocked Audio method received their file.
		ArgumentCaptor<FileHandle> sons = ArgumentCaptor.forClass(FileHandle.class);
		verify(Gdx.audio, atLeastOnce()).newSound(sons.capture());
		ArgumentCaptor<FileHandle> chansons = ArgumentCaptor.forClass(FileHandle.class);
		verify(Gdx.audio, atLeastOnce()).newMusic(chansons.capture());
		// Fourteen sound effects and four songs: the default song first, then the three queued
		// above.
		assertEquals(14, sons.getAllValues().size());
		assertEquals("data/sound/PlainLoafer.mp3", chansons.getAllValues().get(0).path());
		assertEquals(4, chansons.getAllValues().size());
		List<FileHandle> fichiersSon = new ArrayList<FileHandle>(sons.getAllValues());
		fichiersSon.addAll(chansons.getAllValues());
		for (FileHandle fichier : fichiersSon) {
			assertTrue(fichier.path(), fichier.exists());
			// WAV files are read through Java Sound and must be signed PCM; any other file must be
			// an MP3.
			if (fichier.extension().equals("wav")) {
				AudioFormat format = AudioSystem.getAudioFileFormat(fichier.read()).getFormat();
				assertEquals(AudioFormat.Encoding.PCM_SIGNED, format.getEncoding());
			} else {
				assertEquals("mp3", fichier.extension());
				// Only the first frame is decoded. Its header gives one channel for SINGLE_CHANNEL
				// and two otherwise, and after decoding, reset() on the output buffer must return
				// a positive count.
				Bitstream flux = new Bitstream(fichier.read());
				Header entete = flux.readFrame();
				MP3Decoder decodeur = new MP3Decoder();
				decodeur.setOutputBuffer(new OutputBuffer(entete.mode() == Header.SINGLE_CHANNEL ? 1 : 2, false));
				assertTrue(fichier.path(), decodeur.decodeFrame(entete, flux).reset() > 0);
				flux.close();
			}
		}

		// The default song started at once, looping, as music is on by default.
		verify(musique).setLooping(true);
		verify(musique, atLeastOnce()).play();
	}

	@Test
	public void uneChansonEnAttenteSuitLaChansonParDefautASaFin() throws Exception {
		Environnement.reinitialiser();
		Music parDefaut = mock(Music.class);
		Music suivante = mock(Music.class);
		// The default song always reports that it is playing, so whether it gets stopped depends
		// only on the times passed to update.
		when(parDefaut.isPlaying()).thenReturn(true);
		when(Gdx.audio.newMusic(any(FileHandle.class))).thenReturn(parDefaut, suivante);
		// getInstance inside this call creates the default song first, so parDefaut is the default
		// song and suivante is the queued one.
		Jukebox.getInstance().setChansonSuivante(new Chanson("data/sound/Texas.mp3", 33), false, false);
		// After an update of 60 the default song must be left alone; a further update of 30 must
		// dispose of it and start the queued song once, without looping.
		Jukebox.getInstance().update(60);
		verify(parDefaut, never()).stop();
		Jukebox.getInstance().update(30);
		verify(parDefaut).dispose();
		ArgumentCaptor<FileHandle> chansons = ArgumentCaptor.forClass(FileHandle.class);
		// Exactly two songs are created in this test, and getValue gives the last file captured.
		verify(Gdx.audio, times(2)).newMusic(chansons.capture());
		assertEquals("data/sound/Texas.mp3", chansons.getValue().path());
		verify(suivante).setLooping(false);
		verify(suivante).play();
	}
}
