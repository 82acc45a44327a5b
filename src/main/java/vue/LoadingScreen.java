/*
 * Shows a centered loading image chosen by language on a black screen, then runs the blocking
 * asset load and leaves for the next screen. present draws the image and sets _drawedOnce. Only
 * after that does update call Assets.load, create the Jukebox singleton and switch to the saved
 * game or the main menu. This order puts the image on screen before the load begins.
 */
package vue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.alnevel.superjumper.Assets;

import modele.Jukebox;
import modele.Options;
import modele.SavedGame;

import utilitaires.Res;

public class LoadingScreen extends Screen {
	/**
	 * Set by present once a frame has been drawn. update waits on it so the load starts only after
	 * the image has been shown.
	 */
	private boolean _drawedOnce = false;
	private boolean _startedLoad = false;

	private SpriteBatch _batcher = new SpriteBatch();
	private TextureRegion _imageLoading;
	private int _largeur;
	private int _hauteur;

	public LoadingScreen(com.alnevel.superjumper.Game game) {
		super(game);
		
		// When Res.estP() holds, 240 by 60 frames are cut from the sheet, otherwise 400 by 100.
		// Language 0 takes the top row and language 1 the row one frame below. Any other language
		// value leaves _imageLoading unset.
		if(Res.estP())
		{
			// Gestion du langage
			if (Options.getInstance().language() == 0)
				_imageLoading = new TextureRegion(Assets.loadTexture("data" + Res.getStringPetit() + "/Loading.png"), 0, 0, 240, 60);
			else if (Options.getInstance().language() == 1)
				_imageLoading = new TextureRegion(Assets.loadTexture("data" + Res.getStringPetit() + "/Loading.png"), 0, 60, 240, 60);
			// The stored size equals the frame size, so present draws the image without scaling.
			_largeur = 240;
			_hauteur = 60;
		}
		else
		{
			// Gestion du langage
			if (Options.getInstance().language() == 0)
				_imageLoading = new TextureRegion(Assets.loadTexture("data" + Res.getStringPetit() + "/Loading.png"), 0, 0, 400, 100);
			else if (Options.getInstance().language() == 1)
				_imageLoading = new TextureRegion(Assets.loadTexture("data" + Res.getStringPetit() + "/Loading.png"), 0, 100, 400, 100);
			_largeur = 400;
			_hauteur = 100;
		}
	}
	
	@Override
	public void update(float deltaTime) {
		// Permet d'afficher une image de chargement une première fois.
		if (_drawedOnce && !_startedLoad) {
			// Lancement du chargement des images.
			Assets.load();
			
			// Lancement de la musique
			Jukebox.getInstance();

			// Si une partie est sauvegardée, il la lance dans l'autre screen
			if (SavedGame.getInstance().existe()) {
				// When a save exists, play resumes straight into it instead of going to the menu.
				game.setScreen(new MillesBornesScreen(game, SavedGame.getInstance().getPartie(), true));
			} else {
				game.setScreen(new MainMenuScreen(game, false));
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		// Laisse le bouton retour au système
		Gdx.input.setCatchBackKey(false);
		
		GLCommon gl = Gdx.gl;

		// Affiche un fond noir
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		_batcher.begin();
		// Affiche le loading centré
		_batcher.draw(_imageLoading, (Gdx.graphics.getWidth() / 2) - (_largeur / 2),
				(Gdx.graphics.getHeight() / 2) - (_hauteur / 2), _largeur, _hauteur);
		_batcher.end();


		// Set only after the batch has ended, so the next update knows a full frame was submitted.
		_drawedOnce = true;
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Frees the batch and the texture loaded by the constructor for the loading image.
		_batcher.dispose();
		_imageLoading.getTexture().dispose();
	}
}
