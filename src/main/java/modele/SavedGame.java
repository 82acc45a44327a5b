package modele;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Keeps the saved game's theme and objective on disk, and the resumable Partie in memory only.
 */
public class SavedGame {
	
	/**
	 * Adresse du fichier utilisé pour sauvegarder la partie.
	 */
	private final String _FICHIER = "SavedGame.txt";
	
	/**
	 * Détermine si une sauvegarde existe.
	 */
	private boolean _existe;
	
	/**
	 * Thème de la partie en cours.
	 */
	private String _theme;
	
	/**
	 * Objectif de la partie en cours.
	 */
	private int _objectif;
	
	
	/**
	 * Instance unique de SavedGame (singleton).
	 */
	private static SavedGame instance = null;
	
	private Partie _partie;

	/**
	 * Retourne l'instance unique de cette classe (singleton).
	 * 
	 * @return Instance unique de cette classe.
	 */
	public static SavedGame getInstance() {
		if (instance == null) {
			instance = new SavedGame();
			// The first call reads the file, and later calls reuse the instance.
			instance.charger();
		}
		return instance;
	}
	
	/**
	 * Construit la sauvegarde avec ses valeurs par défaut.
	 */
	public SavedGame() {
		_existe = false;
		_theme = "default";
		_objectif = 1000;
		_partie = null;
	}
	
	public void supprimer() {
		_existe = false;
		_partie = null;
		//Si ce n'est pas sur Froyo, il faut effacer le fichier
		if( ! Statistiques.getInstance().estFroyo()) {
			FileHandle file = Gdx.files.local(_FICHIER);
			file.delete();
		}
		
	}
	
	/**
	 * Enregistre la partie dans le fichier de sauvegarde.
	 */
	public void enregistrer() {
		
		// On Froyo nothing is written, yet _existe still becomes true below.
		if( ! Statistiques.getInstance().estFroyo()) {
			FileHandle file = Gdx.files.local(_FICHIER);
			OutputStream out=null;
			
			try {
				// This truncates the file, so only the latest theme and objective remain.
				out = file.write(false);

					
				out.write( ("Theme="+_theme).getBytes(Charset.forName("UTF-8")) );
				out.write( ("&").getBytes(Charset.forName("UTF-8")) );
				out.write( ("Objectif="+_objectif).getBytes(Charset.forName("UTF-8")) );
				
			} catch (Exception e) {
				
			} 
			finally{
				if(out != null)
				{
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		_existe = true;
	}

	/**
	 * Charge le fichier de sauvegarde dans les data du jeu.
	 */
	private void charger() {
		try {
			FileHandle file = Gdx.files.local(_FICHIER);
			// If reading throws, _existe keeps the result of exists(), unless the exception is a
			// FileNotFoundException, which sets it to false.
			_existe = file.exists();
			String[] tabOptions = file.readString().split("&");
		    readOptions(tabOptions);
		    _existe = true;
		} catch (Exception e) {
			if (e instanceof FileNotFoundException) {
				System.out.println("file not found");
				_existe = false;
			}
		}
	}

	/**
	 * Remplis les cellules à partir d'un tableau de String.
	 * 
	 * @param pTabOptions Le tableau de String.
	 */
	private void readOptions(String[] pTabOptions) {
		String optionCode;
		for (int compteur = 0; compteur < pTabOptions.length; compteur++) {
			optionCode = pTabOptions[compteur].split("=")[0];
			
			if (optionCode.equals("Theme")) {
				// "Theme=" with an empty value throws here and stops the load, so an Objectif
				// entry after it keeps its default.
				_theme = pTabOptions[compteur].split("=")[1];
			}
			else if (optionCode.equals("Objectif")) {
				_objectif = Integer.parseInt(	pTabOptions[compteur].split("=")[1]);
			}
		}
	}
	
	/**
	 * Retourne si une partie doit être reprise
	 */
	public boolean existe() {
		// This depends only on the in-memory Partie, not on _existe or the file, so it is false
		// after every restart until setPartie is called.
		return _partie != null;
	}
	
	/**
	 * Défini la partie courante comme étant restorable dans un SavedGame
	 * 
	 * @param pPartie La partie en question
	 */
	public void setPartie(Partie pPartie){
		_partie = pPartie;
	}
	
	public Partie getPartie(){
		return _partie;
	}
	
	
	/**
	 * Définition du theme du SavedGame
	 * @param pTheme theme voulu
	 */
	public void setTheme(String pTheme)
	{
		_theme = pTheme;
	}
	
	/**
	 * Définition de la valeur de l'objectif global
	 * @param pObjectifGlobal valeur de l'objectif global
	 */
	public void setObjectifGlobal(int pObjectifGlobal)
	{
		_objectif = pObjectifGlobal;
	}
}
