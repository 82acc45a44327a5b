/*
 * Builds the card deck and the background image for one theme, chosen by the name given to the
 * constructor. The constructor stores that name in _packName, fills _lstCartes through
 * chargerEtCreerPaquetEntier, and then loads the background through chargerBackGroundTexture. Both
 * steps compare the same string against "wow", "medieval" and "tutorial", and any other name falls
 * through to the default branch. Most cards are built as one prototype per card type, and each
 * copy in the deck is a cloner() result of that prototype. Textures come from libGDX internal
 * files, so a pack can only be built once Gdx.files is available.
 */
package modele;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import utilitaires.Res;

public class GamePack {
    /**
     * Path of the background image, set by chargerBackGroundTexture to match _packName.
     */
    private String _backgroundImgPath;
    /**
     * Region covering the 800x480 screen area, scaled through Res.cw/Res.ch for every theme except
     * "wow".
     */
    private TextureRegion _backgroundTexture;
    /**
     * The deck; each loader assigns a new list, so only the branch that ran determines its
     * contents.
     */
    private ArrayList<Carte> _lstCartes;
    /**
     * Theme key that drives both loaders; toString and getTheme also return it.
     */
    private String _packName;

    public GamePack(String pFileName, int pNbEquipe, int pNbJoueurs)
    {
        // _packName must be set before chargerBackGroundTexture runs, because that method branches
        // on it.
        _packName = pFileName;
        chargerEtCreerPaquetEntier(pFileName, pNbEquipe, pNbJoueurs);
        chargerBackGroundTexture();
    }

    /**
     * Public, so it can be called again; each call loads a new Texture and replaces both
     * background fields. "tutorial" has no branch of its own here and gets the default background.
     */
    public void chargerBackGroundTexture()
    {
        if (_packName.equals("wow"))
        {
            _backgroundImgPath = "data/wow/BackgroundWow.png";
            // The "wow" image is cut at a fixed 800x480 with no Res.getStringPetit() part in the
            // path. The outer region repeats the inner one's bounds, so the result covers the same
            // 0,0,800,480 area.
            _backgroundTexture = new TextureRegion(new TextureRegion(loadTexture(_backgroundImgPath), 0,  0, 800, 480), 0, 0, 800, 480);
        }
        else if (_packName.equals("medieval"))
        {
            // Res.getStringPetit() is inserted into the folder name, so the image path depends on
            // what Res returns, and the region size comes from Res.cw(800) by Res.ch(480).
            _backgroundImgPath = "data/medieval" + Res.getStringPetit() + "/medievalBackground.jpg";
            _backgroundTexture = new TextureRegion(new TextureRegion(loadTexture(_backgroundImgPath), 0,  0, Res.cw(800), Res.ch(480)),0, 0, Res.cw(800), Res.ch(480));
        }
        else
        {
            _backgroundImgPath = "data"+ Res.getStringPetit() + "/background3.jpg";
            _backgroundTexture = new TextureRegion(new TextureRegion(loadTexture(_backgroundImgPath), 0,  0, Res.cw(800), Res.ch(480)),0, 0, Res.cw(800), Res.ch(480));
        }
    }

    /**
     * pFileName must not be null, since equals is called on it. "tutorial" ignores the player
     * count, while the other branches pass it on.
     */
    private void chargerEtCreerPaquetEntier(String pFileName, int pNbEquipe, int pNbJoueurs) {
        if (pFileName.equals("wow"))
            this.chargerCartesPackWoW(pNbJoueurs);
        else if (pFileName.equals("medieval"))
            this.chargerCartesPackMedieval(pNbJoueurs);
        else if (pFileName.equals("tutorial"))
            this.chargerCartesPackTutorial();
        else
            this.chargerCartesPackDefaut(pNbJoueurs);
    }

    private void chargerCartesPackMedieval(int pNbJoueurs) {
        _lstCartes = new ArrayList<Carte>();

    }

    /**
     * Creates a new Texture on every call with no caching. Gdx.files.internal resolves the path
     * against the application's internal assets.
     */
    public static Texture loadTexture (String file) {
        return new Texture(Gdx.files.internal(file));
    }

    /**
     * Builds the standard deck with fixed counts per card type. With 4 players it holds 46
     * distance cards, 10 limit, 9 accident, 9 fuel, 9 tire, 19 light and 4 immunity cards, 106 in
     * total. With 2 or 3 players five hazard cards are dropped (one each of limit, accident, fuel,
     * flat and stop), giving 101.
     */
    private void chargerCartesPackDefaut(int pNbJoueurs)
    {
        // Si on a deux ou 3 joueurs on enlèvera quelquescartes
        boolean enleverQuelquescartes = pNbJoueurs == 2 || pNbJoueurs == 3;
        // Counts of the hazard cards, the only ones that depend on the number of players.
        int nbLimites, nbAccidents, nbPannes, nbFlatTire, nbStop;

        _lstCartes = new ArrayList<Carte>();
        // Cartes de points
        CartePoints cartePoint25 = new CartePoints(0, "data/25Points.png", "Vélo", 25, "Parcourir 25 bornes aditionnels.");
        // The first constructor argument is a per-type id, from 0 here up to 18 for the last
        // immunity card. The tutorial deck reuses the same ids for the same cards.
        for (int i=0; i < 10; i++) _lstCartes.add(cartePoint25.cloner());
        CartePoints cartePoint50 = new CartePoints(1, "data/50Points.png", "Mobilette", 50, "Parcourir 50 bornes aditionnels.");
        for (int i=0; i < 10; i++) _lstCartes.add(cartePoint50.cloner());
        CartePoints cartePoint75 = new CartePoints(2, "data/75Points.png", "Bazou", 75, "Parcourir 75 bornes aditionnels.");
        for (int i=0; i < 10; i++) _lstCartes.add(cartePoint75.cloner());
        CartePoints cartePoint100 = new CartePoints(3, "data/100Points.png", "Bus", 100, "Parcourir 100 bornes aditionnels.");
        for (int i=0; i < 12; i++) _lstCartes.add(cartePoint100.cloner());
        CartePoints cartePoint200 = new CartePoints(4, "data/200Points.png", "Formule 1", 200, "Parcourir 200 bornes aditionnels.");
        for (int i=0; i < 4; i++) _lstCartes.add(cartePoint200.cloner());

        // limite de vitesse
        nbLimites = 4;
        // Only exactly 2 or 3 players trim a card; 1, 4 or more players keep the full count.
        if (enleverQuelquescartes) nbLimites = 3;
        // The third and fourth strings pair a card's name with the name of the card that answers
        // it. Here "Limite de vitesse" is answered by "Fin limite de vitesse", which names "Limite
        // de vitesse" back on the next card.
        CarteLimite carteLimiteDeVitesse = new CarteLimite(5, "data/LimiteVitesse.png", "Limite de vitesse","Fin limite de vitesse",  50, "Imposer une limite de vitesse à l'adversaire.");
        for (int i=0; i < nbLimites; i++) _lstCartes.add(carteLimiteDeVitesse.cloner());
        CarteFinLimite carteFinLimiteDeVitesse = new CarteFinLimite(6, "data/FinLimiteVitesse.png", "Fin limite de vitesse", "Limite de vitesse", "Se libérer d'une limite de vitesse.");
        for (int i=0; i < 6; i++) _lstCartes.add(carteFinLimiteDeVitesse.cloner());

        // accident
        nbAccidents = 3;
        if (enleverQuelquescartes) nbAccidents = 2;
        // Attack and remedy cards refer to each other by these exact strings, for example
        // "Accident" with "Réparation". Renaming one card means updating its partner and any
        // immunity list that uses the name.
        CarteControle carteControleAccident = new CarteControle(7, "data/Accident.png", "Accident", "Réparation","Provoquer un accident à l'adversaire.");
        for (int i=0; i < nbAccidents; i++) _lstCartes.add(carteControleAccident.cloner());
        CarteCounter carteCounterAccident = new CarteCounter(8, "data/Reparation.png", "Réparation", "Accident", "Réparer les dégâts causés par un accident.");
        for (int i=0; i < 6; i++) _lstCartes.add(carteCounterAccident.cloner());

        // panne d'essence
        nbPannes = 3;
        if (enleverQuelquescartes) nbPannes = 2;
        CarteControle carteControleGaz = new CarteControle(9, "data/PanneEssence.png", "Out of Gaz", "Gaz", "Causer une panne d'essence à l'adversaire");
        for (int i=0; i < nbPannes; i++) _lstCartes.add(carteControleGaz.cloner());
        CarteCounter carteCounterGaz = new CarteCounter(10, "data/Gaz.png", "Gaz", "Out of Gaz", "Utiliser une réserve d'essence pour se sauver d'une panne.");
        for (int i=0; i < 6; i++) _lstCartes.add(carteCounterGaz.cloner());

        // crevaisons
        nbFlatTire = 3;
        if (enleverQuelquescartes) nbFlatTire = 2;
        CarteControle carteControleCrevaison = new CarteControle(11, "data/Crevaison.png", "Crevaison", "Pneu de secours", "Creer le pneu d'un adversaire.");
        for (int i=0; i < nbFlatTire; i++) _lstCartes.add(carteControleCrevaison.cloner());
        CarteCounter carteCounterCrevaison = new CarteCounter(12, "data/PneuSecours.png", "Pneu de secours", "Crevaison", "Réparer une crevaison à l'aide d'une roue de secours.");
        for (int i=0; i < 6; i++) _lstCartes.add(carteCounterCrevaison.cloner());

        // feux
        CarteGo carteGo = new CarteGo(13, "data/FeuVert.png", "Go", "Stop", "Démarrer la voiture.");
        for (int i=0; i < 14; i++) _lstCartes.add(carteGo.cloner());
        nbStop = 5;
        if (enleverQuelquescartes) nbStop = 4;
        CarteStop carteStop = new CarteStop(14, "data/FeuRouge.png", "Stop", "Go", "Arrêter la voiture.");
        for (int i=0; i < nbStop; i++) _lstCartes.add(carteStop.cloner());

        // As du volant
        String[] tabImmunitesAceVolant = {"Accident"};
        // The loop runs once, so each immunity card appears exactly once. Immunity cards are built
        // directly rather than cloned from a prototype.
        for (int i=0; i < 1; i++) _lstCartes.add(new CarteImmunite(15, "data/Ace.png", "As", tabImmunitesAceVolant, "L'as du volant sait éviter tout accident."));

        // Camion Citerne
        String[] tabImmunitesCamionCiterne = {"Out of Gaz"};
        for (int i=0; i < 1; i++) _lstCartes.add(new CarteImmunite(16, "data/CamionCiterne.png", "Camion Citerne",  tabImmunitesCamionCiterne, "Le camion citerne fournit une réserve de carburant illimité."));

        // Pneu Résistant
        String[] tabImmunitesPneuResistant = {"Crevaison"};
        for (int i=0; i < 1; i++) _lstCartes.add(new CarteImmunite(17, "data/PneuResistant.png", "Pneus Résistants", tabImmunitesPneuResistant, "Les pneus résistants sont à l'épreuve des crevaisons."));

        // Camion de Pompier
        String[] tabImmunitesCamionPompier = {"Stop", "Limite de vitesse"};
        // Only this immunity card passes the extra trailing true argument.
        for (int i=0; i < 1; i++) _lstCartes.add(new CarteImmunite(18, "data/CamionPompier.png", "Camion de pompier", tabImmunitesCamionPompier, "Le camion de pompier ne s'arrête jamais et ne tient pas compte des limites de vitesse.", true));
    }

    /**
     * Builds a fixed, scripted deck. Instead of counts, it lists each card in turn, and the
     * ArrayList keeps that insertion order. The list ends with 41 cards, including just two
     * immunity cards, "Camion de pompier" and "Pneus Résistants".
     */
    private void chargerCartesPackTutorial() {
        _lstCartes = new ArrayList<Carte>();
        // Cartes de points
        CartePoints cartePoint25 = new CartePoints(0, "data/25Points.png", "Vélo", 25, "Parcourir 25 bornes aditionnels.");
        CartePoints cartePoint50 = new CartePoints(1, "data/50Points.png", "Mobilette", 50, "Parcourir 50 bornes aditionnels.");
        CartePoints cartePoint75 = new CartePoints(2, "data/75Points.png", "Bazou", 75, "Parcourir 75 bornes aditionnels.");
        CartePoints cartePoint100 = new CartePoints(3, "data/100Points.png", "Bus", 100, "Parcourir 100 bornes aditionnels.");
        CartePoints cartePoint200 = new CartePoints(4, "data/200Points.png", "Formule 1", 200, "Parcourir 200 bornes aditionnels.");

        CarteLimite carteLimiteDeVitesse = new CarteLimite(5, "data/LimiteVitesse.png", "Limite de vitesse","Fin limite de vitesse",  50, "Imposer une limite de vitesse à l'adversaire.");
        CarteFinLimite carteFinLimiteDeVitesse = new CarteFinLimite(6, "data/FinLimiteVitesse.png", "Fin limite de vitesse", "Limite de vitesse", "Se libérer d'une limite de vitesse.");

        CarteControle carteControleAccident = new CarteControle(7, "data/Accident.png", "Accident", "Réparation","Provoquer un accident à l'adversaire.");
        CarteCounter carteCounterAccident = new CarteCounter(8, "data/Reparation.png", "Réparation", "Accident", "Réparer les dégâts causés par un accident.");

        CarteControle carteControleGaz = new CarteControle(9, "data/PanneEssence.png", "Out of Gaz", "Gaz", "Causer une panne d'essence à l'adversaire");
        CarteCounter carteCounterGaz = new CarteCounter(10, "data/Gaz.png", "Gaz", "Out of Gaz", "Utiliser une réserve d'essence pour se sauver d'une panne.");

        CarteControle carteControleCrevaison = new CarteControle(11, "data/Crevaison.png", "Crevaison", "Pneu de secours", "Creer le pneu d'un adversaire.");
        CarteCounter carteCounterCrevaison = new CarteCounter(12, "data/PneuSecours.png", "Pneu de secours", "Crevaison", "Réparer une crevaison à l'aide d'une roue de secours.");

        CarteGo carteGo = new CarteGo(13, "data/FeuVert.png", "Go", "Stop", "Démarrer la voiture.");
        CarteStop carteStop = new CarteStop(14, "data/FeuRouge.png", "Stop", "Go", "Arrêter la voiture.");

        // Add cards to the packs

        _lstCartes.add(cartePoint100.cloner());
        _lstCartes.add(carteCounterCrevaison.cloner());
        _lstCartes.add(carteCounterGaz.cloner());
        _lstCartes.add(carteCounterAccident.cloner());
        _lstCartes.add(carteGo.cloner());
        _lstCartes.add(carteFinLimiteDeVitesse.cloner());
        _lstCartes.add(carteGo.cloner());
        _lstCartes.add(carteLimiteDeVitesse.cloner());
        _lstCartes.add(carteControleAccident.cloner());
        _lstCartes.add(cartePoint200.cloner());
        _lstCartes.add(cartePoint50.cloner());

        _lstCartes.add(cartePoint25.cloner());
        _lstCartes.add(cartePoint75.cloner());
        _lstCartes.add(carteLimiteDeVitesse.cloner());
        _lstCartes.add(carteControleGaz.cloner());
        _lstCartes.add(carteCounterGaz.cloner());
        _lstCartes.add(carteGo.cloner());
        _lstCartes.add(carteGo.cloner());

        String[] tabImmunitesCamionPompier = {"Stop", "Limite de vitesse"};
        // Built directly with the same id 18, name and trailing true as in the default deck.
        _lstCartes.add(new CarteImmunite(18, "data/CamionPompier.png", "Camion de pompier", tabImmunitesCamionPompier, "Le camion de pompier ne s'arrête jamais et ne tient pas compte des limites de vitesse.", true));

        _lstCartes.add(cartePoint100.cloner());

        _lstCartes.add(carteFinLimiteDeVitesse.cloner());
        _lstCartes.add(cartePoint50.cloner());
        _lstCartes.add(carteGo.cloner());
        _lstCartes.add(cartePoint75.cloner());
        _lstCartes.add(cartePoint200.cloner());
        _lstCartes.add(cartePoint200.cloner());
        _lstCartes.add(cartePoint100.cloner());

        _lstCartes.add(carteControleCrevaison.cloner());

        _lstCartes.add(cartePoint25.cloner());

        _lstCartes.add(carteCounterGaz.cloner());

        _lstCartes.add(cartePoint25.cloner());
        _lstCartes.add(cartePoint200.cloner());
        _lstCartes.add(cartePoint25.cloner());
        _lstCartes.add(carteFinLimiteDeVitesse.cloner());

        String[] tabImmunitesPneuResistant = {"Crevaison"};
        // Same id 17 and immunity list as the default deck's "Pneus Résistants".
        _lstCartes.add(new CarteImmunite(17, "data/PneuResistant.png", "Pneus Résistants", tabImmunitesPneuResistant, "Les pneus résistants sont à l'épreuve des crevaisons."));
        _lstCartes.add(cartePoint25.cloner());
        _lstCartes.add(carteControleCrevaison.cloner());
        _lstCartes.add(cartePoint25.cloner());
        _lstCartes.add(carteFinLimiteDeVitesse.cloner());
        _lstCartes.add(cartePoint25.cloner());
        _lstCartes.add(cartePoint25.cloner());
    }

    /**
     * The WoW theme shares the default deck and counts, so only its background differs.
     */
    private void chargerCartesPackWoW(int pNbJoueurs) {
        chargerCartesPackDefaut(pNbJoueurs);
    }

    public TextureRegion getBackgroundTextureRegion() {
        return _backgroundTexture;
    }

    /**
     * Returns the field itself, so changes a caller makes to this list change the pack's deck.
     */
    public ArrayList<Carte> getCartes() {
        return _lstCartes;
    }

    @Override
    public String toString() {
        return _packName;
    }

    public String getTheme()
    {
        return _packName;
    }

    public String getPathMainFile()
    {
        // The "medieval" theme uses a fixed path with no Res.getStringPetit() part. Every other
        // theme, "wow" included, inserts that string after "data".
        return _packName.equals("medieval") ? "data/medieval/FondMainMedieval.png" : "data" + Res.getStringPetit() + "/FondMain.png";
    }
}
