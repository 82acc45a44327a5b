package modele;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.Charset;

/**
 *  celluleur qui représente les options de la partie courante.
 */
public class Options {

	/**
	 * Adresse du fichier utilisé pour sauvegarder les options.
	 */
	private final String _FICHIER = "Options.txt";

	
	/**
	 * Détermine si les effets sonores sont activés.
	 */
	private boolean _soundOn;

	/**
	 * Détermine si les musiques sont activées.
	 */
	private boolean _musicOn;

	/**
	 * Détermine si les animations esthétiques sont activées.
	 */
	private boolean _animationEcranOn;
	
	/**
	 * Détermine si les animations de trucs en déplacement sont activés.
	 */
	private boolean _animationCarteOn;
	
	/**
	 * Détermine si les animations de décompte et leds sont activés.
	 */
	private boolean _animationAutreOn;

	/**
	 * Détermine si les cartes peuvent être jouées en coups fourrés.
	 */
	private boolean _coupFourreOn;

	/**
	 * Détermine si le joueur pige sur la pile (le paquet) ou sur le dessus de la pile de
	 * discarte.
	 */
	private boolean _pigePileDiscarteOn;

	/**
	 * Détermine si lorsque la pile de pige est vide, sa redistribution est acceptée où
	 * non.
	 */
	private boolean _redistribuer;
	
	/**
	 * Identifie le niveau de CPU à utiliser.
	 */
	private int _cpuLevel;
	
	/**
	 * Vitesse à laquelle les actions des joueurs cpu sont exécutées. (Temps d'attente.)
	 */
	private float _cpuPlaySpeed;
	
	/**
	 * identifie la langue à utiliser.
	 */
	private int _language;
	
	/**
	 * Joueurs qui sont contrôlés par le CPU ou par les humains
	 */
	private boolean _p1EstCPU;
	private boolean _p2EstCPU;
	private boolean _p3EstCPU;
	private boolean _p4EstCPU;
	private boolean _p5EstCPU;
	private boolean _p6EstCPU;
	
	/**
	 * Nom des joueurs (humains si applicable ou Robot).
	 */
	private String _p1Nom;
	private String _p2Nom;
	private String _p3Nom;
	private String _p4Nom;
	private String _p5Nom;
	private String _p6Nom;
	
	/**
	 * Numero de la couleur voulu pour chaque équipe.
	 */
	private int _e1Couleur;
	private int _e2Couleur;
	private int _e3Couleur;
	
	private int _nbJoueurs;
	private int _objectif;
	private String _mode;
	
	/**
	 * Instance unique de Options (singleton).
	 */
	private static Options instance = null;

	/**
	 * Retourne l'instance unique de cette classe (singleton).
	 * 
	 * @return Instance unique de cette classe.
	 */
	public static Options getInstance() {
		// The first call builds the defaults and then overlays whatever the save file holds. Later
		// calls return the same object without rereading the file.
		if (instance == null) {
			instance = new Options();
			instance.chargerOptions();
		}
		return instance;
	}
	
	/**
	 * Construit les options avec leurs valeurs par défaut.
	 */
	public Options() {
		_soundOn = true;
		_musicOn = true;
		_animationEcranOn = true;
		_animationCarteOn = true;
		_animationAutreOn = true;
		_coupFourreOn = true;
		_pigePileDiscarteOn = false;
		_redistribuer = false;
		_cpuLevel = 2;
		_cpuPlaySpeed = 1f;
		_language = 0;
		
		// Seat 1 defaults to a human with an empty name, and seats 2 to 6 default to CPU.
		_p1EstCPU = false;
		_p2EstCPU = true;
		_p3EstCPU = true;
		_p4EstCPU = true;
		_p5EstCPU = true;
		_p6EstCPU = true;
		
		_p1Nom = "";
		_p2Nom = "Android 3";
		_p3Nom = "Android 1";
		_p4Nom = "Android 4";
		_p5Nom = "Android 2";
		_p6Nom = "Android 5";
		
		// Each team starts with a different colour index.
		_e1Couleur = 0;
		_e2Couleur = 1;
		_e3Couleur = 2;
		
		_nbJoueurs = 2;
		_objectif = 5000;
		_mode = "default";
	}
	
	/**
	 * Enregistre les options dans le fichier de sauvegarde.
	 */
	public void enregistrerOptions() {
		
		// On ne fait rien si on est sur Android 2.2.x
		if(Statistiques.getInstance().getApiVersion().startsWith("2.2"))
		{
			// Nothing is written when the API version starts with "2.2". The in-memory values
			// still change, so toggles work for the session but are lost on restart.
			return;
		}
		
		// The file is one line of Key=value entries joined by '&', for example
		// "SoundOn=true&MusicOn=false&CPULevel=2&...". readOptions matches on keys, so the write
		// order here does not matter.
		FileHandle file = Gdx.files.local(_FICHIER);
		OutputStream out=null;
		PrintStream printStream=null;
		
		
		try {
			// write(false) truncates the file, so it always holds one snapshot rather than
			// accumulated history.
			out = file.write(false);
			printStream = new PrintStream(out);

				
			out.write( ("SoundOn="+_soundOn).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			out.write( ("MusicOn="+_musicOn).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			out.write( ("CPULevel="+_cpuLevel).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			out.write( ("CPUPlaySpeed="+_cpuPlaySpeed).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			out.write( ("Language="+_language).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			
			out.write( ("P1EstCPU="+_p1EstCPU).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			out.write( ("P2EstCPU="+_p2EstCPU).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			out.write( ("P3EstCPU="+_p3EstCPU).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			out.write( ("P4EstCPU="+_p4EstCPU).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			out.write( ("P5EstCPU="+_p5EstCPU).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			out.write( ("P6EstCPU="+_p6EstCPU).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			
			// Names go through printStream, which forwards each print to out before returning, so
			// entries keep their order between the '&' separators. A name containing '&' would be
			// read back as two entries.
			printStream.print("P1Nom="+_p1Nom);
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			printStream.print("P2Nom="+_p2Nom);		
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			printStream.print("P3Nom="+_p3Nom);	
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			printStream.print("P4Nom="+_p4Nom);
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			printStream.print("P5Nom="+_p5Nom);	
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			printStream.print("P6Nom="+_p6Nom);
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			
			out.write( ("NBJoueurs="+_nbJoueurs).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			out.write( ("Objectif="+_objectif).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			out.write( ("Mode="+_mode).getBytes(Charset.forName("ISO-8859-1")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			
			out.write( ("E1Couleur="+_e1Couleur).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			out.write( ("E2Couleur="+_e2Couleur).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			out.write( ("E3Couleur="+_e3Couleur).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			
			out.write( ("AnimationEcranOn="+_animationEcranOn).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			out.write( ("AnimationCarteOn="+_animationCarteOn).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			out.write( ("AnimationAutreOn="+_animationAutreOn).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			out.write( ("CoupFourreOn="+_coupFourreOn).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			out.write( ("PigePileDiscarte="+_pigePileDiscarteOn).getBytes(Charset.forName("UTF-8")) );
			out.write( ("&").getBytes(Charset.forName("UTF-8")) );
			// There is no trailing '&' after the last entry. split("&") would drop a trailing
			// empty entry anyway.
			out.write( ("Redistribuer="+_redistribuer).getBytes(Charset.forName("UTF-8")) );
		} catch (Exception e) {
			
		} 
		finally{
			// This runs even if a write throws. Because the file was truncated when opened, an
			// interrupted save leaves only the entries written so far.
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

	/**
	 * Charge le fichier de sauvegarde dans les data du jeu.
	 */
	private void chargerOptions() {
		try {
			FileHandle file = Gdx.files.local(_FICHIER);
		   
			// If the file is missing or unreadable, the catch below leaves every default in place.
			// A malformed entry throws inside readOptions and is also caught here, which stops the
			// loop: entries before it keep their loaded values and entries after it keep their
			// defaults.
			String[] tabOptions = file.readString().split("&");
		    readOptions(tabOptions);
		} catch (Exception e) {
			if (e instanceof FileNotFoundException) {
				System.out.println("file not found");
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
			// Unknown keys are ignored, so extra entries in the file are harmless. If a key
			// appears twice, the last occurrence wins.
			optionCode = pTabOptions[compteur].split("=")[0];
			
			if (optionCode.equals("SoundOn")) {
				// parseBoolean never throws. Any value other than "true" (case-insensitive) reads
				// as false.
				_soundOn = Boolean.parseBoolean(pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("MusicOn")) {
				_musicOn = Boolean.parseBoolean(pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("AnimationEcranOn")) {
				_animationEcranOn = Boolean.parseBoolean(pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("AnimationCarteOn")) {
				_animationCarteOn = Boolean.parseBoolean(pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("AnimationAutreOn")) {
				_animationAutreOn = Boolean.parseBoolean(pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("CPULevel")) {
				// parseInt throws on an empty or non-numeric value, which aborts the rest of the
				// load.
				_cpuLevel = Integer.parseInt(	pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("CPUPlaySpeed")) {
				_cpuPlaySpeed = Float.parseFloat(	pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("Language")) {
				_language = Integer.parseInt(	pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("P1EstCPU")) {
				_p1EstCPU = Boolean.parseBoolean(pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("P2EstCPU")) {
				_p2EstCPU = Boolean.parseBoolean(pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("P3EstCPU")) {
				_p3EstCPU = Boolean.parseBoolean(pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("P4EstCPU")) {
				_p4EstCPU = Boolean.parseBoolean(pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("P5EstCPU")) {
				_p5EstCPU = Boolean.parseBoolean(pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("P6EstCPU")) {
				_p6EstCPU = Boolean.parseBoolean(pTabOptions[compteur].split("=")[1]);
			}
			// Un nom peut être vide ("P1Nom="), d'où la limite de 2 pour garder la valeur vide.
			else if (optionCode.equals("P1Nom")) {
				_p1Nom = pTabOptions[compteur].split("=", 2)[1];
			}
			else if (optionCode.equals("P2Nom")) {
				_p2Nom = pTabOptions[compteur].split("=", 2)[1];
			}
			else if (optionCode.equals("P3Nom")) {
				_p3Nom = pTabOptions[compteur].split("=", 2)[1];
			}
			else if (optionCode.equals("P4Nom")) {
				_p4Nom = pTabOptions[compteur].split("=", 2)[1];
			}
			else if (optionCode.equals("P5Nom")) {
				_p5Nom = pTabOptions[compteur].split("=", 2)[1];
			}
			else if (optionCode.equals("P6Nom")) {
				_p6Nom = pTabOptions[compteur].split("=", 2)[1];
			}
			else if (optionCode.equals("NBJoueurs")) {
				_nbJoueurs = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("Objectif")) {
				_objectif = Integer.parseInt(	pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("Mode")) {
				// Unlike names, "Mode=" with an empty value has no element at index 1 and throws,
				// so an empty mode does not survive a reload.
				_mode = pTabOptions[compteur].split("=")[1];
			}
			else if (optionCode.equals("E1Couleur")) {
				_e1Couleur = Integer.parseInt(	pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("E2Couleur")) {
				_e2Couleur = Integer.parseInt(	pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("E3Couleur")) {
				_e3Couleur = Integer.parseInt(	pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("CoupFourreOn")) {
				_coupFourreOn = Boolean.parseBoolean(pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("PigePileDiscarte")) {
				_pigePileDiscarteOn = Boolean.parseBoolean(pTabOptions[compteur].split("=")[1]);
			}
			else if (optionCode.equals("Redistribuer")) {
				_redistribuer = Boolean.parseBoolean(pTabOptions[compteur].split("=")[1]);
			}
		}
	}

	/**
	 * Vérifie si les effets sonores sont activés.
	 * @return true si c'est le cas, false sinon.
	 */
	public boolean soundOn() {
		return _soundOn;
	}
	
	/**
	 * Switch l'état d'activation des sons. (On devient off et off devient
	 * on.)
	 * @return true si les sons sont activés false sinon.
	 */
	public boolean switchSoundOn() {
		// Each toggle rewrites the whole file immediately, so flipping several options saves once
		// per flip.
		_soundOn = !_soundOn;
		enregistrerOptions();
		return _soundOn;
	}

	/**
	 * Vérifie si les musiques sont activés.
	 * @return true si c'est le cas, false sinon.
	 */
	public boolean musicOn() {
		return _musicOn;
	}
	
	/**
	 * Switch l'état d'activation des musiques. (On devient off et off devient
	 * on.)
	 * @return true si les musiques sont activées false sinon.
	 */
	public boolean switchMusicOn() {
		_musicOn = !_musicOn;
		// pause() is called whether music was just turned on or off, and the new state is saved
		// afterwards.
		Jukebox.getInstance().pause();
		enregistrerOptions();
		return _musicOn;
	}
	
	/**
	 * Vérifie si les cartes peuvent être jouées en coups fourrés.
	 * 
	 * @return true si c'est le cas, false sinon.
	 */
	public boolean coupFourreOn() {
		return _coupFourreOn;
	}

	/**
	 * Switch l'état d'activation de la possibilité de jouer des coups fourrés.
	 * 
	 * @return true si les coups fourrés sont autorisés, false sinon.
	 */
	public boolean switchCoupFourreOn() {
		_coupFourreOn = !_coupFourreOn;
		enregistrerOptions();
		return _coupFourreOn;
	}
	
	/**
	 * Vérifie si les joueurs pigent sur le dessus de la pile de discarte.
	 * 
	 * @return true si c'est le cas, false sinon.
	 */
	public boolean pigePileDiscarteOn() {
		return _pigePileDiscarteOn;
	}

	/**
	 * Switch l'état d'activation de la pige sur la pile de discarte.
	 * 
	 * @return true si les joueurs pigent sur la pile de discarte, false sinon.
	 */
	public boolean switchPigePileDiscarte() {
		_pigePileDiscarteOn = !_pigePileDiscarteOn;
		enregistrerOptions();
		return _pigePileDiscarteOn;
	}
	
	/**
	 * Lorsque la pile de cartes est vide, cette option détermine si la pile de discarte de
	 * sa redistribution est acceptée.
	 * 
	 * @return true si c'est acceptée, false sinon.
	 */
	public boolean redistribuerOn() {

		return _redistribuer;
	}

	/**
	 * Switch l'état d'activation de la redistribution des cartes de la pile de discarte.
	 * 
	 * @return true si les redistribution est permise, false sinon.
	 */
	public boolean switchRedistribuer() {

		_redistribuer = !_redistribuer;
		enregistrerOptions();
		return _redistribuer;
	}
	
	/**
	 * Détermine si les animations esthétiques sont activees.
	 * @return true si c'est le cas, false sinon.
	 */
	public boolean animationEcranOn() {

		return _animationEcranOn;
	}

	public boolean switchAnimationEcranOn() {

		_animationEcranOn = !_animationEcranOn;
		enregistrerOptions();
		return _animationEcranOn;
	}
	
	public boolean animationCarteOn() {

		return _animationCarteOn;
	}

	public boolean switchAnimationCarteOn() {

		_animationCarteOn = !_animationCarteOn;
		enregistrerOptions();
		return _animationCarteOn;
	}

	public boolean animationAutreOn() {

		return _animationAutreOn;
	}

	public boolean switchAnimationAutreOn() {

		_animationAutreOn = !_animationAutreOn;
		enregistrerOptions();
		return _animationAutreOn;
	}
	
	public int cpuLvl() {
		return _cpuLevel;
	}
	

	public void setCpuLvl(int pLevel) {
		// There is no range check, so any int is stored and saved as given.
		_cpuLevel = pLevel;
		enregistrerOptions();
	}

	public float cpuPlaySpeed() {
		return _cpuPlaySpeed;
	}
	

	public void setCpuPlaySpeed(float pSpeed) {
		_cpuPlaySpeed = pSpeed;
		enregistrerOptions();
	}
	
	public int language() {
		return _language;
	}
	

	public void setLanguage (int pLanguageCode) {
		_language = pLanguageCode;
		enregistrerOptions();
	}
	
	
	public boolean p1EstCPU() {
		return _p1EstCPU;
	}
	

	public boolean p2EstCPU() {
		return _p2EstCPU;
	}
	
	public boolean p3EstCPU() {
		return _p3EstCPU;
	}
	
	public boolean p4EstCPU() {
		return _p4EstCPU;
	}
	
	public boolean p5EstCPU() {
		return _p5EstCPU;
	}
	
	public boolean p6EstCPU() {
		return _p6EstCPU;
	}

	/**
	 * Unlike the toggles and the CPU and language setters, the player, name, count, objective,
	 * mode and colour setters do not save. Their values reach the file only at the next
	 * enregistrerOptions call.
	 */
	public void setP1EstCPU (boolean pEstCPU) {
		_p1EstCPU = pEstCPU;
	}
	
	public void setP2EstCPU (boolean pEstCPU) {
		_p2EstCPU = pEstCPU;
	}
	
	public void setP3EstCPU (boolean pEstCPU) {
		_p3EstCPU = pEstCPU;
	}
	
	public void setP4EstCPU (boolean pEstCPU) {
		_p4EstCPU = pEstCPU;
	}
	
	public void setP5EstCPU (boolean pEstCPU) {
		_p5EstCPU = pEstCPU;
	}
	
	public void setP6EstCPU (boolean pEstCPU) {
		_p6EstCPU = pEstCPU;
	}
	
	public String p1Nom() {
		return _p1Nom;
	}
	
	public String p2Nom() {
		return _p2Nom;
	}
	
	public String p3Nom() {
		return _p3Nom;
	}
	
	public String p4Nom() {
		return _p4Nom;
	}
	
	public String p5Nom() {
		return _p5Nom;
	}
	
	public String p6Nom() {
		return _p6Nom;
	}
	
	/**
	 * A null name is written as "P1Nom=null" and read back as the string "null".
	 */
	public void setP1Nom (String pNom) {
		_p1Nom = pNom;
	}
	
	public void setP2Nom (String pNom) {
		_p2Nom = pNom;
	}
	
	public void setP3Nom (String pNom) {
		_p3Nom = pNom;
	}
	
	public void setP4Nom (String pNom) {
		_p4Nom = pNom;
	}
	
	public void setP5Nom (String pNom) {
		_p5Nom = pNom;
	}
	
	public void setP6Nom (String pNom) {
		_p6Nom = pNom;
	}
	
	public int getNbJoueursSelection() {
		
		return _nbJoueurs;
	}

	public void setNbJoueursSelection(int pNbJoueurs) {
		_nbJoueurs = pNbJoueurs;
	}

	public int getObjectifSelection() {
		return _objectif;
	}

	public void setObjectifSelection(int pNbPoints) {
		_objectif = pNbPoints;
	}
	
	public String getModeSelection() {
		return _mode;
	}

	public void setModeSelection(String pMode) {
		_mode = pMode;
	}
	
	public void setCouleurE1(int pIndexCouleur)
	{
		_e1Couleur = pIndexCouleur;
	}
	
	public void setCouleurE2(int pIndexCouleur)
	{
		_e2Couleur = pIndexCouleur;
	}
	
	public void setCouleurE3(int pIndexCouleur)
	{
		_e3Couleur = pIndexCouleur;
	}

	public int getCouleurE1()
	{
		return _e1Couleur;
	}
	
	public int getCouleurE2()
	{
		return _e2Couleur;
	}
	
	public int getCouleurE3()
	{
		return _e3Couleur;
	}
}
