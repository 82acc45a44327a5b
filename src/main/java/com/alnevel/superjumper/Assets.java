/*
 * Loads the game's textures, texture regions, bitmap fonts and sounds into public static fields,
 * so other code can read them as Assets.x once load has run. Many image paths put a folder segment
 * from Res.getStringPetit after "data", and their sizes come from Res.ch or Res.cw. The colour,
 * car and highlight sheets are instead cut at fixed pixel offsets. playSound plays a sound at a
 * fixed volume, but only while the sound option is on.
 */
package com.alnevel.superjumper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import modele.Options;

import utilitaires.Res;

public class Assets {
	/**
	 * Sheet textures from which several regions are cut. Like the fields below, they are null
	 * until load runs.
	 */
	public static Texture couleurs, background, background4, autos, surbrillance;
	/**
	 * Sub-rectangles of the loaded textures. Each of cD0 to cD18 holds one card face, in the order
	 * the images are read in load.
	 */
	public static TextureRegion rouge, bleu, lime, orange, rose, turquoise, mauve, jaune, foret, blanc, rougeAuto, bleuAuto, limeAuto, orangeAuto, roseAuto, turquoiseAuto, mauveAuto, jauneAuto, 
	foretAuto, backgroundMillesBornes, mainAndroidGauche, mainAndroidBas, mainAndroidDroite, mainAndroidGaucheTroll, mainAndroidBasTroll, mainAndroidDroiteTroll, 
	hauteurCartePile, bordureHautCartePoints, carteJoueurSelection, carteEnvers, carteEnversVide, pileDiscarte, cD0, cD1, cD2, cD3, cD4, cD5, cD6, cD7, cD8, cD9, cD10, 
	cD11, cD12, cD13, cD14, cD15, cD16, cD17, cD18, hierarchie, pileStatut, pileLimite, rougeSurbrillance, bleuSurbrillance, limeSurbrillance, orangeSurbrillance, foretSurbrillance,
	roseSurbrillance, turquoiseSurbrillance, mauveSurbrillance, jauneSurbrillance, blancSurbrillance, grisSurbrillance, pointille, pointNoirAlpha, noir, backgroundRegion,
	etoileCoupFourre;
	/**
	 * Each font is built from a .fnt descriptor and its .png page under data/font.
	 */
	public static BitmapFont font, fontTitre, fontKilo, fontErreur, fontGrand, fontPetit;
	/**
	 * Sounds made by Gdx.audio.newSound. Playing them through playSound applies the sound option.
	 */
	public static Sound clickSound, aceSound, camionCiterneSound, punctureProofSound, accidentSound, gasSound, spareTireSound, repairSound, 
	speedLimitSound, endOfSpeedLimitSound, outOfGasSound, punctureSound, rightOfWaySound, erreurSound;

	/**
	 * Opens the path as an internal (packaged asset) file. Each call makes a new Texture, even for
	 * a path that was already loaded.
	 */
	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	/**
	 * Uses Gdx.files and Gdx.audio, so it can only run once the libGDX application is up, and it
	 * must run before any field is read. Calling it again replaces the loaded fields with newly
	 * made objects.
	 */
	public static void load() {
		// Side of the square card images, used as both width and height of the card regions below.
		int largeurCarte = Res.ch(64);

		// Each of these regions starts at the top-left corner of its own texture: one pixel for
		// the two dots, a 31 by 1 strip for pointille and a Res.ch(16) square for the star.
		noir = new TextureRegion(loadTexture("data/noir.png"), 0, 0, 1, 1);
		pointNoirAlpha = new TextureRegion(loadTexture("data/pointAlphaNoir.png"), 0, 0, 1, 1);
		etoileCoupFourre = new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/starCoupFourre.png"), 0, 0, Res.ch(16), Res.ch(16));
		pointille = new TextureRegion(loadTexture("data/pointille.png"), 0, 0, 31, 1);
		
		// Res.estP chooses between the background in data/petit and the one in data.
		if(Res.estP())
			background = loadTexture("data/petit/background.jpg");
		else background = loadTexture("data/background.jpg");

		// Keeps only the top-left Res.cw(1024) by Res.cw(640) part of the background.
		backgroundRegion = new TextureRegion(background, 0, 0, Res.cw(1024),Res.cw(640));
		
		// The sheet holds three hand views. The bottom view is at the top, Res.ch(173) wide and
		// Res.ch(96) high. The left and right views are Res.ch(96) wide and Res.ch(174) high,
		// starting Res.ch(106) and Res.ch(308) down.
		Texture mainAndroid = loadTexture("data"+Res.getStringPetit()+"/MainAndroid.png");
		mainAndroidGauche = new TextureRegion(mainAndroid, 0, Res.ch(106), Res.ch(96), Res.ch(174));
		mainAndroidBas = new TextureRegion(mainAndroid, 0, 0, Res.ch(173), Res.ch(96));
		mainAndroidDroite = new TextureRegion(mainAndroid, 0, Res.ch(308), Res.ch(96), Res.ch(174));
		
		// The troll sheet is cut with the same offsets, so its layout has to match
		// MainAndroid.png.
		Texture mainAndroidTroll = loadTexture("data"+Res.getStringPetit()+"/MainAndroidTroll.png");
		mainAndroidGaucheTroll = new TextureRegion(mainAndroidTroll, 0, Res.ch(106), Res.ch(96), Res.ch(174));
		mainAndroidBasTroll = new TextureRegion(mainAndroidTroll, 0, 0, Res.ch(173), Res.ch(96));
		mainAndroidDroiteTroll = new TextureRegion(mainAndroidTroll, 0, Res.ch(308), Res.ch(96), Res.ch(174));

		// A strip one card wide and Res.ch(20) high.
		hauteurCartePile = new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/CarteEnversHauteur.png"), 0, 0, largeurCarte, Res.ch(20));
		
		// Each card face is a largeurCarte square at the image's top-left. The outer region is
		// taken at offset 0,0 of the inner one with the same size, so both cover the same pixels.
		cD0 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/25Points.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD1 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/50Points.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD2 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/75Points.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD3 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/100Points.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD4 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/200Points.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD5 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/LimiteVitesse.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD6 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/FinLimiteVitesse.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD7 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/Accident.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD8 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/Reparation.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD9 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/PanneEssence.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD10 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/Gaz.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD11 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/Crevaison.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD12 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/PneuSecours.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD13 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/FeuVert.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD14 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/FeuRouge.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD15 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/Ace.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD16 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/CamionCiterne.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD17 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/PneuResistant.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		cD18 = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/CamionPompier.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);

		// Same double wrapping for a Res.ch(40) by Res.ch(240) column.
		hierarchie = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/hierarc.png"), 0, 0, Res.ch(40), Res.ch(240)), 0, 0, Res.ch(40), Res.ch(240));
		
		// couleurs.png is a grid of one-pixel colours, three wide and read row by row. Entry i
		// sits at column i mod 3, row i / 3, so blanc, the tenth entry (i = 9), is at 0,3.
		couleurs = loadTexture("data/couleurs.png");
		rouge = new TextureRegion(couleurs, 0, 0, 1, 1);
		bleu = new TextureRegion(couleurs, 1, 0, 1, 1);
		lime = new TextureRegion(couleurs, 2, 0, 1, 1);
		orange = new TextureRegion(couleurs, 0, 1, 1, 1);
		rose = new TextureRegion(couleurs, 1, 1, 1, 1);
		turquoise = new TextureRegion(couleurs, 2, 1, 1, 1);
		mauve = new TextureRegion(couleurs, 0, 2, 1, 1);
		jaune = new TextureRegion(couleurs, 1, 2, 1, 1);
		foret = new TextureRegion(couleurs, 2, 2, 1, 1);
		blanc = new TextureRegion(couleurs, 0, 3, 1, 1);
		
		// Cars are 64 by 28 cells in three columns at x = 0, 64 and 128. Rows are read at y = 28 +
		// 56 × row, so mauveAuto in row 2 is at 28 + 112 = 140. These offsets are raw pixels and
		// are not scaled.
		autos = loadTexture("data/autos.png"); 
		rougeAuto = new TextureRegion(autos, 0, 28, 64, 28);
		bleuAuto = new TextureRegion(autos, 64, 28, 64, 28);
		limeAuto = new TextureRegion(autos, 128, 28, 64, 28);
		orangeAuto = new TextureRegion(autos, 0, 84, 64, 28);
		roseAuto = new TextureRegion(autos, 64, 84, 64, 28);
		turquoiseAuto = new TextureRegion(autos, 128, 84, 64, 28);
		mauveAuto = new TextureRegion(autos, 0, 140, 64, 28);
		jauneAuto = new TextureRegion(autos, 64, 140, 64, 28);
		foretAuto = new TextureRegion(autos, 128, 140, 64, 28);
		
		// Highlights are 25-pixel squares stacked in one column at y = 25 × position. The
		// positions don't follow the field order: jaune is fourth (75) and gris eleventh (250).
		surbrillance = loadTexture("data/Surbrillance.png");
		rougeSurbrillance = new TextureRegion(surbrillance, 0, 50, 25, 25);
		bleuSurbrillance = new TextureRegion(surbrillance, 0, 0, 25, 25);
		limeSurbrillance = new TextureRegion(surbrillance, 0, 100, 25, 25);
		orangeSurbrillance = new TextureRegion(surbrillance, 0, 25, 25, 25);
		roseSurbrillance = new TextureRegion(surbrillance, 0, 150, 25, 25);
		turquoiseSurbrillance = new TextureRegion(surbrillance, 0, 125, 25, 25);
		mauveSurbrillance = new TextureRegion(surbrillance, 0, 200, 25, 25);
		jauneSurbrillance = new TextureRegion(surbrillance, 0, 75, 25, 25);
		foretSurbrillance = new TextureRegion(surbrillance, 0, 175, 25, 25);
		blancSurbrillance = new TextureRegion(surbrillance, 0, 225, 25, 25);
		grisSurbrillance = new TextureRegion(surbrillance, 0, 250, 25, 25);

		// Card overlays use the same double-wrapped squares. carteJoueurSelection is larger,
		// Res.ch(75) against largeurCarte's Res.ch(64).
		bordureHautCartePoints = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/BordureHautCartePoints.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		carteJoueurSelection = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/CarteJoueurSelection.png"), 0, 0, Res.ch(75), Res.ch(75)), 0, 0, Res.ch(75), Res.ch(75));

		// Card back, empty back and the empty pile images, each one card square.
		carteEnvers = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/CarteEnvers.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		carteEnversVide = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/CarteEnversVide.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		pileDiscarte = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/PileDiscarteVide.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		pileStatut = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/PileStatut.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);
		pileLimite = new TextureRegion(new TextureRegion(loadTexture("data"+Res.getStringPetit()+"/PileLimite.png"), 0, 0, largeurCarte, largeurCarte), 0, 0, largeurCarte, largeurCarte);

		// font, fontTitre and fontGrand read from data/font plus the Res.getStringPetit segment,
		// while fontKilo, fontErreur and fontPetit always come from data/font. The last argument,
		// false, leaves glyphs unflipped.
		font = new BitmapFont(Gdx.files.internal("data/font"+Res.getStringPetit()+"/default2.fnt"), Gdx.files.internal("data/font"+Res.getStringPetit()+"/default2.png"), false);
		fontTitre = new BitmapFont(Gdx.files.internal("data/font"+Res.getStringPetit()+"/titre.fnt"), Gdx.files.internal("data/font"+Res.getStringPetit()+"/titre.png"), false);
		fontKilo = new BitmapFont(Gdx.files.internal("data/font/kilo.fnt"), Gdx.files.internal("data/font/kilo.png"), false);
		fontErreur = new BitmapFont(Gdx.files.internal("data/font/erreur.fnt"), Gdx.files.internal("data/font/erreur.png"), false);
		fontGrand = new BitmapFont(Gdx.files.internal("data/font"+Res.getStringPetit()+"/defaultGrand.fnt"), Gdx.files.internal("data/font"+Res.getStringPetit()+"/defaultGrand.png"), false);
		fontPetit = new BitmapFont(Gdx.files.internal("data/font/defaultPetit.fnt"), Gdx.files.internal("data/font/defaultPetit.png"), false);
		
		// Button clicks use a WAV file and the others are MP3. speedLimitSound reads the same
		// SonBoutons.wav as clickSound but is a separate Sound object.
		clickSound =  Gdx.audio.newSound(Gdx.files.internal("data/sons/SonBoutons.wav"));
		punctureProofSound = Gdx.audio.newSound(Gdx.files.internal("data/sons/puncture-proof.mp3"));
		rightOfWaySound = Gdx.audio.newSound(Gdx.files.internal("data/sons/rightofway.mp3"));
		aceSound = Gdx.audio.newSound(Gdx.files.internal("data/sons/ace.mp3"));
		camionCiterneSound = Gdx.audio.newSound(Gdx.files.internal("data/sons/gas-truck.mp3"));
		outOfGasSound = Gdx.audio.newSound(Gdx.files.internal("data/sons/outOfGaz.mp3"));
		punctureSound = Gdx.audio.newSound(Gdx.files.internal("data/sons/flattire.mp3"));
		accidentSound = Gdx.audio.newSound(Gdx.files.internal("data/sons/crash.mp3"));
		gasSound = Gdx.audio.newSound(Gdx.files.internal("data/sons/gaz-pouring.mp3"));
		spareTireSound = Gdx.audio.newSound(Gdx.files.internal("data/sons/changing-tire.mp3"));
		repairSound = Gdx.audio.newSound(Gdx.files.internal("data/sons/car-repair.mp3"));
		speedLimitSound = Gdx.audio.newSound(Gdx.files.internal("data/sons/SonBoutons.wav"));
		endOfSpeedLimitSound = Gdx.audio.newSound(Gdx.files.internal("data/sons/finlimite.mp3"));
		erreurSound = Gdx.audio.newSound(Gdx.files.internal("data/sons/error.mp3"));
	}

	/**
	 * Plays the sound once at volume 0.6 (of 1) and otherwise does nothing. The option is read on
	 * each call, so a change to it applies from the next call.
	 */
	public static void playSound(Sound sound) {
		if(Options.getInstance().soundOn())
			sound.play(0.6f);
	}

	public static void dispose() {
		
	}
}
