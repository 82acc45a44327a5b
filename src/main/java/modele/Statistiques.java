/*
 * Keeps one in-memory set of lifetime game counters and two prompt flags, and stores them as a
 * single line of key=value pairs joined by "&" in a local file. getInstance builds the object on
 * first use and loads the file into the fields. ajouterComptePartie, AjouterCompteManche and the
 * two prompt setters change fields and then rewrite the whole file. Read-only getters sum the
 * counters and format win ratios for display. The object also holds the platform version string,
 * which decides whether saving happens, and it forwards platform actions to an optional
 * MarketCaller.
 */
package modele;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import utilitaires.MarketCaller;

import vue.ObjetTexte;

/**
 * Holds every counter as its own int field, so adding a statistic means changing the field, the
 * writer, the reader and a getter together.
 */
public class Statistiques 
{
    /**
     * Shared instance, created lazily by getInstance; null until the first call.
     */
    private static Statistiques instance = null;
    /**
     * Name of the file under libGDX local storage; both saving and loading use it.
     */
    private final String _FICHIER = "Statistiques.txt";
    /**
     * Identifier handed to the market caller by callMarket.
     */
    public final String _PACKAGE = "com.solnomex.safetripornot";
    /**
     * Empty until setCurrentApiVersion is called, so estPC and estFroyo both return false before
     * then.
     */
    private String _apiVersion = "";
    /**
     * Optional platform bridge; each call method checks it for null before use.
     */
    private MarketCaller _marketCaller = null;

    
    /**
     * Set once the tutorial prompt has been made; persisted under the key tutorialDemander.
     */
    private boolean _tutorialDemander = false;
    private boolean _rateItDemander = false;

    /**
     * Multiplayer game counts are not split by CPU level or by result, unlike the single-player
     * counters below.
     */
    private int _nbPartiesMultiplayerStandard = 0;
    private int _nbPartiesSingleplayerStandardLvl0 = 0; //Parties de 5000 points single vs cpu score niveau 0
    private int _nbPartiesSingleplayerStandardLvl1 = 0; //Parties de 5000 points single vs cpu score niveau 1
    private int _nbPartiesSingleplayerStandardLvl2 = 0; //Parties de 5000 points single vs cpu score niveau 2
    private int _nbPartiesSingleplayerStandardLvl3 = 0; //Parties de 5000 points single vs cpu score niveau 3
    /**
     * Win counters; each is raised in the same call as the matching game counter, so it stays at
     * or below that counter unless the file is edited.
     */
    private int _nbPartiesSingleplayerStandardLvl0Gagne = 0;
    private int _nbPartiesSingleplayerStandardLvl1Gagne = 0;
    private int _nbPartiesSingleplayerStandardLvl2Gagne = 0;
    private int _nbPartiesSingleplayerStandardLvl3Gagne = 0;
    
    private int _nbPartiesMultiplayerExpress = 0;
    private int _nbPartiesSingleplayerExpressLvl0 = 0;  //Parties de 1000 points single vs cpu score niveau 0
    private int _nbPartiesSingleplayerExpressLvl1 = 0;  //Parties de 1000 points single vs cpu score niveau 1
    private int _nbPartiesSingleplayerExpressLvl2 = 0;  //Parties de 1000 points single vs cpu score niveau 2
    private int _nbPartiesSingleplayerExpressLvl3 = 0;  //Parties de 1000 points single vs cpu score niveau 3
    private int _nbPartiesSingleplayerExpressLvl0Gagne = 0;
    private int _nbPartiesSingleplayerExpressLvl1Gagne = 0;
    private int _nbPartiesSingleplayerExpressLvl2Gagne = 0;
    private int _nbPartiesSingleplayerExpressLvl3Gagne = 0;

    /**
     * Counters by theme, target score and player count; only 2, 3, 4 and 6 players have a field,
     * and other player counts are not recorded.
     */
    private int _nbPartiesOriginalesStandard2joueurs = 0;
    private int _nbPartiesOriginalesStandard3joueurs = 0;
    private int _nbPartiesOriginalesStandard4joueurs = 0;
    private int _nbPartiesOriginalesStandard6joueurs = 0;
    
    private int _nbPartiesMedievalsStandard2joueurs = 0;
    private int _nbPartiesMedievalsStandard3joueurs = 0;
    private int _nbPartiesMedievalsStandard4joueurs = 0;
    private int _nbPartiesMedievalsStandard6joueurs = 0;
    
    /**
     * In ajouterComptePartie, Rapide counters receive the 1000-point games and Standard counters
     * the 5000-point games.
     */
    private int _nbPartiesOriginalesRapide2joueurs = 0;
    private int _nbPartiesOriginalesRapide3joueurs = 0;
    private int _nbPartiesOriginalesRapide4joueurs = 0;
    private int _nbPartiesOriginalesRapide6joueurs = 0;
    
    private int _nbPartiesMedievalsRapide2joueurs = 0;
    private int _nbPartiesMedievalsRapide3joueurs = 0;
    private int _nbPartiesMedievalsRapide4joueurs = 0;
    private int _nbPartiesMedievalsRapide6joueurs = 0;

    /**
     * Running totals fed by AjouterCompteManche; the first two are saved under keys shorter than
     * the field names (nbBornesParcouru, nbCoupFourre).
     */
    private int _nbBornesParcouruParHumain = 0;
    private int _nbCoupFourreSinglePlayer = 0;
    private int _nbShutOut = 0;
    private int _nbDelayedAction = 0;
    
    /**
     * Creates the object on the first call and loads saved counters before returning it, so
     * callers get loaded values; later calls return the same object without rereading the file.
     */
    public static Statistiques getInstance()
    {
        if (instance == null)
        {
            instance = new Statistiques();
            // Loading runs before any caller can set the api version, which is fine because
            // loading does not check it.
            instance.chargerOptions();

        }

        return instance;
    }

    /**
     * Rewrites the whole file from the current fields as key=value entries separated by "&", with
     * no separator after the last entry. For example, the text starts
     * nbPartiesOriginalesStandard2joueurs=0&nbPartiesOriginalesStandard3joueurs=0&. Each key must
     * match the one tested in readOptions, or that value is lost on the next load.
     */
    private void enregistrerStatistiques()
    {
        // When the api version starts with 2.2, nothing is written, and counters changed in this
        // run exist only in memory.
        if (estFroyo() == false)
        {
            // Gdx.files.local resolves the name in local storage, the same place chargerOptions
            // reads from.
            FileHandle file = Gdx.files.local(_FICHIER);

            OutputStream out = null;
            try
            {
                // The false argument means overwrite rather than append, so the file holds one
                // snapshot and not a growing log.
                out = file.write(false);
                
                // Each value is turned into text by concatenation and encoded as UTF-8 bytes;
                // entry order does not matter to readOptions, which matches by key.
                out.write(("nbPartiesOriginalesStandard2joueurs=" + _nbPartiesOriginalesStandard2joueurs).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesOriginalesStandard3joueurs=" + _nbPartiesOriginalesStandard3joueurs).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesOriginalesStandard4joueurs=" + _nbPartiesOriginalesStandard4joueurs).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesOriginalesStandard6joueurs=" + _nbPartiesOriginalesStandard6joueurs).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));

                out.write(("nbPartiesMedievalsStandard2joueurs=" + _nbPartiesMedievalsStandard2joueurs).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesMedievalsStandard3joueurs=" + _nbPartiesMedievalsStandard3joueurs).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesMedievalsStandard4joueurs=" + _nbPartiesMedievalsStandard4joueurs).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesMedievalsStandard6joueurs=" + _nbPartiesMedievalsStandard6joueurs).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));

                out.write(("nbPartiesOriginalesRapide2joueurs=" + _nbPartiesOriginalesRapide2joueurs).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesOriginalesRapide3joueurs=" + _nbPartiesOriginalesRapide3joueurs).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesOriginalesRapide4joueurs=" + _nbPartiesOriginalesRapide4joueurs).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesOriginalesRapide6joueurs=" + _nbPartiesOriginalesRapide6joueurs).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));

                out.write(("nbPartiesMedievalsRapide2joueurs=" + _nbPartiesMedievalsRapide2joueurs).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesMedievalsRapide3joueurs=" + _nbPartiesMedievalsRapide3joueurs).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesMedievalsRapide4joueurs=" + _nbPartiesMedievalsRapide4joueurs).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesMedievalsRapide6joueurs=" + _nbPartiesMedievalsRapide6joueurs).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));

                // Booleans are written as true or false, which Boolean.parseBoolean reads back.
                out.write(("tutorialDemander=" + _tutorialDemander).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("rateItDemander=" + _rateItDemander).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                
                // Single-player games and wins are written separately for each level, so the ratio
                // getters work again after a reload.
                out.write(("nbPartiesMultiplayerStandard=" + _nbPartiesMultiplayerStandard).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesSingleplayerStandardLvl0=" + _nbPartiesSingleplayerStandardLvl0).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesSingleplayerStandardLvl1=" + _nbPartiesSingleplayerStandardLvl1).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesSingleplayerStandardLvl2=" + _nbPartiesSingleplayerStandardLvl2).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesSingleplayerStandardLvl3=" + _nbPartiesSingleplayerStandardLvl3).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesSingleplayerStandardLvl0Gagne=" + _nbPartiesSingleplayerStandardLvl0Gagne).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesSingleplayerStandardLvl1Gagne=" + _nbPartiesSingleplayerStandardLvl1Gagne).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesSingleplayerStandardLvl2Gagne=" + _nbPartiesSingleplayerStandardLvl2Gagne).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesSingleplayerStandardLvl3Gagne=" + _nbPartiesSingleplayerStandardLvl3Gagne).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesMultiplayerExpress=" + _nbPartiesMultiplayerExpress).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesSingleplayerExpressLvl0=" + _nbPartiesSingleplayerExpressLvl0).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesSingleplayerExpressLvl1=" + _nbPartiesSingleplayerExpressLvl1).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesSingleplayerExpressLvl2=" + _nbPartiesSingleplayerExpressLvl2).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesSingleplayerExpressLvl3=" + _nbPartiesSingleplayerExpressLvl3).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesSingleplayerExpressLvl0Gagne=" + _nbPartiesSingleplayerExpressLvl0Gagne).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesSingleplayerExpressLvl1Gagne=" + _nbPartiesSingleplayerExpressLvl1Gagne).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesSingleplayerExpressLvl2Gagne=" + _nbPartiesSingleplayerExpressLvl2Gagne).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbPartiesSingleplayerExpressLvl3Gagne=" + _nbPartiesSingleplayerExpressLvl3Gagne).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                
                // These two keys differ from the field names, and readOptions must use the same
                // shorter keys.
                out.write(("nbBornesParcouru=" + _nbBornesParcouruParHumain).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbCoupFourre=" + _nbCoupFourreSinglePlayer).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbShutOut=" + _nbShutOut).getBytes(Charset.forName("UTF-8")));
                out.write(("&").getBytes(Charset.forName("UTF-8")));
                out.write(("nbDelayedAction=" + _nbDelayedAction).getBytes(Charset.forName("UTF-8")));
            }
            catch (Exception e)
            {
            }
            finally
            {
                // out stays null if file.write threw, so close is only attempted on a stream that
                // was opened.
                if (out != null)
                {
                    try
                    {
                        out.close();
                    }
                    catch (IOException e)
                    {
                        // A close failure is only printed; the in-memory counters are unaffected.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Charge les options a partir du fichier Statistiques.txt local
     */
    private void chargerOptions()
    {
        // Any failure here leaves each field either at its initial value or at whatever
        // readOptions had set before the failure.
        try
        {
            FileHandle file = Gdx.files.local(_FICHIER);
            // The file is a single line, so splitting on "&" gives one key=value entry per array
            // slot.
            String[] tabOptions = file.readString().split("&");

            // A file missing some keys still loads, and those counters stay at zero.
            readOptions(tabOptions);
        }
        catch (Exception e)
        {
            // Only FileNotFoundException prints a message; every other exception is ignored.
            if (e instanceof FileNotFoundException)
            {
                System.out.println("file not found");
            }
        }
    }

    /**
     * Lit les options et les enregistre dans les attributs privees
     */
    private void readOptions(String[] pTabOptions)
    {
        // Uses the text before the first "=" as the key and the text after it as the value.
        // Unknown keys are skipped, and a key that appears twice keeps the later value.
        String optionCode;

        for (int compteur = 0; compteur < pTabOptions.length; compteur++)
        {
            // An empty entry gives an empty key and matches nothing. An entry without "=" whose
            // text equals a known key makes split(...)[1] throw ArrayIndexOutOfBoundsException,
            // which stops the loop and is caught in chargerOptions.
            optionCode = pTabOptions[compteur].split("=")[0];

            if (optionCode.equals("tutorialDemander"))
            {
                // parseBoolean returns false for any text other than true (ignoring case), so a
                // bad value here does not throw.
                _tutorialDemander = Boolean.parseBoolean(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("rateItDemander"))
            {
                _rateItDemander = Boolean.parseBoolean(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesOriginalesStandard2joueurs"))
            {
                // Integer.parseInt throws NumberFormatException on a non-numeric value, which ends
                // the load at this entry; entries after it keep their initial values.
                _nbPartiesOriginalesStandard2joueurs = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesOriginalesStandard3joueurs"))
            {
                _nbPartiesOriginalesStandard3joueurs = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesOriginalesStandard4joueurs"))
            {
                _nbPartiesOriginalesStandard4joueurs = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesOriginalesStandard6joueurs"))
            {
                _nbPartiesOriginalesStandard6joueurs = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesMedievalsStandard2joueurs"))
            {
                _nbPartiesMedievalsStandard2joueurs = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesMedievalsStandard3joueurs"))
            {
                _nbPartiesMedievalsStandard3joueurs = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesMedievalsStandard4joueurs"))
            {
                _nbPartiesMedievalsStandard4joueurs = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesMedievalsStandard6joueurs"))
            {
                _nbPartiesMedievalsStandard6joueurs = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesOriginalesRapide2joueurs"))
            {
                _nbPartiesOriginalesRapide2joueurs = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesOriginalesRapide3joueurs"))
            {
                _nbPartiesOriginalesRapide3joueurs = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesOriginalesRapide4joueurs"))
            {
                _nbPartiesOriginalesRapide4joueurs = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesOriginalesRapide6joueurs"))
            {
                _nbPartiesOriginalesRapide6joueurs = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesMedievalsRapide2joueurs"))
            {
                _nbPartiesMedievalsRapide2joueurs = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesMedievalsRapide3joueurs"))
            {
                _nbPartiesMedievalsRapide3joueurs = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesMedievalsRapide4joueurs"))
            {
                _nbPartiesMedievalsRapide4joueurs = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesMedievalsRapide6joueurs"))
            {
                _nbPartiesMedievalsRapide6joueurs = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesMultiplayerStandard"))
            {
                _nbPartiesMultiplayerStandard = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesSingleplayerStandardLvl0"))
            {
                _nbPartiesSingleplayerStandardLvl0 = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesSingleplayerStandardLvl1"))
            {
                _nbPartiesSingleplayerStandardLvl1 = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesSingleplayerStandardLvl2"))
            {
                _nbPartiesSingleplayerStandardLvl2 = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesSingleplayerStandardLvl3"))
            {
                _nbPartiesSingleplayerStandardLvl3 = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesSingleplayerStandardLvl0Gagne"))
            {
                _nbPartiesSingleplayerStandardLvl0Gagne = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesSingleplayerStandardLvl1Gagne"))
            {
                _nbPartiesSingleplayerStandardLvl1Gagne = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesSingleplayerStandardLvl2Gagne"))
            {
                _nbPartiesSingleplayerStandardLvl2Gagne = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesSingleplayerStandardLvl3Gagne"))
            {
                _nbPartiesSingleplayerStandardLvl3Gagne = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesMultiplayerExpress"))
            {
                _nbPartiesMultiplayerExpress = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesSingleplayerExpressLvl0"))
            {
                _nbPartiesSingleplayerExpressLvl0 = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesSingleplayerExpressLvl1"))
            {
                _nbPartiesSingleplayerExpressLvl1 = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesSingleplayerExpressLvl2"))
            {
                _nbPartiesSingleplayerExpressLvl2 = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesSingleplayerExpressLvl3"))
            {
                _nbPartiesSingleplayerExpressLvl3 = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesSingleplayerExpressLvl0Gagne"))
            {
                _nbPartiesSingleplayerExpressLvl0Gagne = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesSingleplayerExpressLvl1Gagne"))
            {
                _nbPartiesSingleplayerExpressLvl1Gagne = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesSingleplayerExpressLvl2Gagne"))
            {
                _nbPartiesSingleplayerExpressLvl2Gagne = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbPartiesSingleplayerExpressLvl3Gagne"))
            {
                _nbPartiesSingleplayerExpressLvl3Gagne = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbBornesParcouru"))
            {
                // The key differs from the field name here and must match the key written in
                // enregistrerStatistiques.
                _nbBornesParcouruParHumain = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbCoupFourre"))
            {
                _nbCoupFourreSinglePlayer = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbShutOut"))
            {
                _nbShutOut = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
            else if (optionCode.equals("nbDelayedAction"))
            {
                _nbDelayedAction = Integer.parseInt(pTabOptions[compteur].split("=")[1]);
            }
        }
    }

    /**
     * These getters and the Rapides getters below only read memory and never touch the file; the
     * Rapides getters return the Rapide fields.
     */
    public int getNbPartiesOriginalesStandard2joueurs()
    {
        return _nbPartiesOriginalesStandard2joueurs;
    }

    public int getNbPartiesOriginalesStandard3joueurs()
    {
        return _nbPartiesOriginalesStandard3joueurs;
    }

    public int getNbPartiesOriginalesStandard4joueurs()
    {
        return _nbPartiesOriginalesStandard4joueurs;
    }

    public int getNbPartiesOriginalesStandard6joueurs()
    {
        return _nbPartiesOriginalesStandard6joueurs;
    }

    public int getNbPartiesMedievalsStandard2joueurs()
    {
        return _nbPartiesMedievalsStandard2joueurs;
    }

    public int getNbPartiesMedievalsStandard3joueurs()
    {
        return _nbPartiesMedievalsStandard3joueurs;
    }

    public int getNbPartiesMedievalsStandard4joueurs()
    {
        return _nbPartiesMedievalsStandard4joueurs;
    }

    public int getNbPartiesMedievalsStandard6joueurs()
    {
        return _nbPartiesMedievalsStandard6joueurs;
    }

    public int getNbPartiesOriginalesRapides2joueurs()
    {
        return _nbPartiesOriginalesRapide2joueurs;
    }

    public int getNbPartiesOriginalesRapides3joueurs()
    {
        return _nbPartiesOriginalesRapide3joueurs;
    }

    public int getNbPartiesOriginalesRapides4joueurs()
    {
        return _nbPartiesOriginalesRapide4joueurs;
    }

    public int getNbPartiesOriginalesRapides6joueurs()
    {
        return _nbPartiesOriginalesRapide6joueurs;
    }

    public int getNbPartiesMedievalsRapides2joueurs()
    {
        return _nbPartiesMedievalsRapide2joueurs;
    }

    public int getNbPartiesMedievalsRapides3joueurs()
    {
        return _nbPartiesMedievalsRapide3joueurs;
    }

    public int getNbPartiesMedievalsRapides4joueurs()
    {
        return _nbPartiesMedievalsRapide4joueurs;
    }

    public int getNbPartiesMedievalsRapides6joueurs()
    {
        return _nbPartiesMedievalsRapide6joueurs;
    }
    
    /**
     * Adds the per-round totals to the running counters, then saves the whole file. Values are
     * added as given, so with 40 stored and pBornesParcouruHumain 7 the total becomes 47, and a
     * negative argument lowers it.
     */
    public void AjouterCompteManche(String pTheme, int pNbJoueurs, int pNbPoints, boolean pMultiplayer, boolean pGagneSiSingle, int pCpuLvl, int pBornesParcouruHumain, int pCoupFourreSinglePlayer, int pNbShutOut, int pNbDelayedAction)
    {
        _nbBornesParcouruParHumain = _nbBornesParcouruParHumain + pBornesParcouruHumain;
        _nbCoupFourreSinglePlayer = _nbCoupFourreSinglePlayer + pCoupFourreSinglePlayer;
        _nbShutOut = _nbShutOut + pNbShutOut;
        _nbDelayedAction = _nbDelayedAction + pNbDelayedAction;
        
        // Saves on every call, so the file is rewritten in full after each round.
        enregistrerStatistiques();
    }

    /**
     * Counts one finished game in two independent groups and then saves: by mode (multiplayer, or
     * single-player by score and CPU level) and by theme, score and player count. For example, a
     * won single-player game with 1000 points, CPU level 2, theme medieval and 4 players raises
     * _nbPartiesSingleplayerExpressLvl2Gagne, _nbPartiesSingleplayerExpressLvl2 and
     * _nbPartiesMedievalsRapide4joueurs.
     */
    public void ajouterComptePartie(String pTheme, int pNbJoueurs, int pNbPoints, boolean pMultiplayer, boolean pGagneSiSingle, int pCpuLvl, int pBornesParcouruHumain, int pCoupFourreSinglePlayer, int pNbShutOut, int pNbDelayedAction)
    {
        // A multiplayer game of 1000 points is an express one, any other a standard one; level
        // and win flag are not used for it.
        if (pMultiplayer == true)
        {
            if (pNbPoints == 1000)
                _nbPartiesMultiplayerExpress++;
            else
                _nbPartiesMultiplayerStandard++;
        }
        else if (pMultiplayer == false)
        {
            // Single-player games are counted only for 5000 or 1000 points and CPU levels 0 to 3;
            // any other value changes no single-player counter.
            if (pNbPoints == 5000)
            {
                if (pCpuLvl == 0)
                {
                    // The win counter and the game counter of the same level are raised together,
                    // so wins never exceed games for that level.
                    if (pGagneSiSingle == true)
                    {
                        _nbPartiesSingleplayerStandardLvl0Gagne++;
                    }
                    _nbPartiesSingleplayerStandardLvl0++;
                }
                else if (pCpuLvl == 1)
                {
                    if (pGagneSiSingle == true)
                    {
                        _nbPartiesSingleplayerStandardLvl1Gagne++;
                    }
                    _nbPartiesSingleplayerStandardLvl1++;
                }
                else if (pCpuLvl == 2)
                {
                    if (pGagneSiSingle == true)
                    {
                        _nbPartiesSingleplayerStandardLvl2Gagne++;
                    }
                    _nbPartiesSingleplayerStandardLvl2++;
                }
                else if (pCpuLvl == 3)
                {
                    if (pGagneSiSingle == true)
                    {
                        _nbPartiesSingleplayerStandardLvl3Gagne++;
                    }
                    _nbPartiesSingleplayerStandardLvl3++;
                }
            }
            else if (pNbPoints == 1000)
            {
                if (pCpuLvl == 0)
                {
                    if (pGagneSiSingle == true)
                    {
                        _nbPartiesSingleplayerExpressLvl0Gagne++;
                    }
                    _nbPartiesSingleplayerExpressLvl0++;
                }
                else if (pCpuLvl == 1)
                {
                    if (pGagneSiSingle == true)
                    {
                        _nbPartiesSingleplayerExpressLvl1Gagne++;
                    }
                    _nbPartiesSingleplayerExpressLvl1++;
                }
                else if (pCpuLvl == 2)
                {
                    if (pGagneSiSingle == true)
                    {
                        _nbPartiesSingleplayerExpressLvl2Gagne++;
                    }
                    _nbPartiesSingleplayerExpressLvl2++;
                }
                else if (pCpuLvl == 3)
                {
                    if (pGagneSiSingle == true)
                    {
                        _nbPartiesSingleplayerExpressLvl3Gagne++;
                    }
                    _nbPartiesSingleplayerExpressLvl3++;
                }
            }
        }
        
        // Exact match on medieval; any other theme text, including a different letter case, counts
        // as an original game, and a null theme throws NullPointerException.
        if (pTheme.equals("medieval"))
        {
            // 1000 points goes to the Rapide counters and 5000 to the Standard ones; other scores,
            // or player counts other than 2, 3, 4 and 6, leave these counters unchanged.
            if (pNbPoints == 1000)
            {
                if (pNbJoueurs == 2)
                {
                    _nbPartiesMedievalsRapide2joueurs++;
                }
                else if (pNbJoueurs == 3)
                {
                    _nbPartiesMedievalsRapide3joueurs++;
                }
                else if (pNbJoueurs == 4)
                {
                    _nbPartiesMedievalsRapide4joueurs++;
                }
                else if (pNbJoueurs == 6)
                {
                    _nbPartiesMedievalsRapide6joueurs++;
                }
            }
            else if (pNbPoints == 5000)
            {
                if (pNbJoueurs == 2)
                {
                    _nbPartiesMedievalsStandard2joueurs++;
                }
                else if (pNbJoueurs == 3)
                {
                    _nbPartiesMedievalsStandard3joueurs++;
                }
                else if (pNbJoueurs == 4)
                {
                    _nbPartiesMedievalsStandard4joueurs++;
                }
                else if (pNbJoueurs == 6)
                {
                    _nbPartiesMedievalsStandard6joueurs++;
                }
            }
        }
        else
        {
            // Same score and player-count rules as the medieval branch, applied to the Originales
            // counters.
            if (pNbPoints == 1000)
            {
                if (pNbJoueurs == 2)
                {
                    _nbPartiesOriginalesRapide2joueurs++;
                }
                else if (pNbJoueurs == 3)
                {
                    _nbPartiesOriginalesRapide3joueurs++;
                }
                else if (pNbJoueurs == 4)
                {
                    _nbPartiesOriginalesRapide4joueurs++;
                }
                else if (pNbJoueurs == 6)
                {
                    _nbPartiesOriginalesRapide6joueurs++;
                }
            }
            else if (pNbPoints == 5000)
            {
                if (pNbJoueurs == 2)
                {
                    _nbPartiesOriginalesStandard2joueurs++;
                }
                else if (pNbJoueurs == 3)
                {
                    _nbPartiesOriginalesStandard3joueurs++;
                }
                else if (pNbJoueurs == 4)
                {
                    _nbPartiesOriginalesStandard4joueurs++;
                }
                else if (pNbJoueurs == 6)
                {
                    _nbPartiesOriginalesStandard6joueurs++;
                }
            }
        }
        
        // Saves even when no counter changed, as for a single-player game of 2000 points.
        enregistrerStatistiques();
    }
    
    public boolean estTutorialDemander()
    {
        return _tutorialDemander;
    }
    
    /**
     * Marks the tutorial prompt as done and saves at once so the flag holds across runs, unless
     * estFroyo makes saving skip.
     */
    public void tutorialDemandeFaite()
    {
        // Only ever set to true; no method in this class sets it back to false.
        _tutorialDemander = true;
        
        enregistrerStatistiques();
    }
    
    public boolean estRateItDemander()
    {
        return _rateItDemander;
    }
    
    /**
     * Same as tutorialDemandeFaite, for the rating prompt flag.
     */
    public void RateItDemandeFaites()
    {
        _rateItDemander = true;

        enregistrerStatistiques();
    }
    
    /**
     * Must be called before estPC or estFroyo give useful answers; each save checks the value
     * current at that moment.
     */
    public void setCurrentApiVersion(String pCurrentApiVersion)
    {
        _apiVersion = pCurrentApiVersion;
    }
    
    public String getApiVersion()
    {
        return _apiVersion;
    }
    
    /**
     * Exact, case-sensitive comparison with PC.
     */
    public boolean estPC()
    {
        return _apiVersion.equals("PC");
    }
    
    public void setCaller(MarketCaller pCaller)
    {
        _marketCaller = pCaller;
    }
    
    /**
     * Does nothing when no caller has been set.
     */
    public void callMarket()
    {
        if (_marketCaller != null)
        {
            _marketCaller.call(_PACKAGE);
        }
    }
    
    public void callPrecedent()
    {
        if (_marketCaller != null)
        {
            _marketCaller.precedent();
        }
    }
    
    /**
     * With no caller set, ends the JVM with status 0 instead of delegating.
     */
    public void callFinish()
    {
        if (_marketCaller != null)
        {
            _marketCaller.finish();
        }
        else
        {
            System.exit(0);
        }
    }
    
    /**
     * Forwards the text object to the caller for input; without a caller, the request is dropped.
     */
    public void callInputText(ObjetTexte pObjTexte)
    {
        if (_marketCaller != null)
        {
            _marketCaller.inputText(pObjTexte);
        }
    }
    
    /**
     * True for any version text starting with 2.2, such as 2.2, 2.2.1 or 2.20, and false while the
     * version is still empty.
     */
    public boolean estFroyo()
    {
        return _apiVersion.startsWith("2.2");
    }
    
    /**
     * Adds the single-player and multiplayer totals; the theme counters are left out, so no game
     * is counted twice.
     */
    public int getNbPartiesTotal()
    {
        return getNbPartiesTotalSingle() + getNbPartiesTotalMulti();
    }

    /**
     * Adds the eight single-player game counters, covering both scores and all four levels.
     */
    public int getNbPartiesTotalSingle()
    {
        return _nbPartiesSingleplayerExpressLvl0+_nbPartiesSingleplayerExpressLvl1+_nbPartiesSingleplayerExpressLvl2+_nbPartiesSingleplayerExpressLvl3+_nbPartiesSingleplayerStandardLvl0+_nbPartiesSingleplayerStandardLvl1+_nbPartiesSingleplayerStandardLvl2+_nbPartiesSingleplayerStandardLvl3;
    }

    /**
     * Sum of the eight single-player win counters, used as the numerator of getRatioGlobal.
     */
    public int getNbPartiesTotalSingleGagne()
    {
        return _nbPartiesSingleplayerExpressLvl0Gagne + _nbPartiesSingleplayerExpressLvl1Gagne + _nbPartiesSingleplayerExpressLvl2Gagne + _nbPartiesSingleplayerExpressLvl3Gagne + _nbPartiesSingleplayerStandardLvl0Gagne + _nbPartiesSingleplayerStandardLvl1Gagne + _nbPartiesSingleplayerStandardLvl2Gagne + _nbPartiesSingleplayerStandardLvl3Gagne;
    }
    
    /**
     * Multiplayer games appear only here and in getNbPartiesTotal, never in a ratio.
     */
    public int getNbPartiesTotalMulti()
    {
        return _nbPartiesMultiplayerExpress+_nbPartiesMultiplayerStandard;
    }
    
    /**
     * Win ratio over all single-player games; multiplayer games have no win counter and are not
     * part of it.
     */
    public String getRatioGlobal()
    {
        return getDataPourcentage(getNbPartiesTotalSingleGagne(), getNbPartiesTotalSingle());
    }
    
    /**
     * Combines express and standard games of level 3; for example, 1 win of 1 express game plus 1
     * win of 3 standard games gives 2/4  50%.
     */
    public String getRatioLvl3()
    {
        return getDataPourcentage(_nbPartiesSingleplayerExpressLvl3Gagne + _nbPartiesSingleplayerStandardLvl3Gagne, _nbPartiesSingleplayerExpressLvl3 + _nbPartiesSingleplayerStandardLvl3);
    }
    
    public String getRatioLvl2()
    {
        return getDataPourcentage(_nbPartiesSingleplayerExpressLvl2Gagne + _nbPartiesSingleplayerStandardLvl2Gagne, _nbPartiesSingleplayerExpressLvl2 + _nbPartiesSingleplayerStandardLvl2);
    }

    public String getRatioLvl1()
    {
        return getDataPourcentage(_nbPartiesSingleplayerExpressLvl1Gagne + _nbPartiesSingleplayerStandardLvl1Gagne, _nbPartiesSingleplayerExpressLvl1 + _nbPartiesSingleplayerStandardLvl1);
    }

    public String getRatioLvl0()
    {
        return getDataPourcentage(_nbPartiesSingleplayerExpressLvl0Gagne + _nbPartiesSingleplayerStandardLvl0Gagne, _nbPartiesSingleplayerExpressLvl0 + _nbPartiesSingleplayerStandardLvl0);
    }
    
    /**
     * Formats wins over games as "wins/games  percent%" with two spaces, or "-" when there are no
     * games, which also avoids dividing by zero. For example, 2 and 3 give 66.67, rounded to 67,
     * so the text is 2/3  67%.
     */
    private String getDataPourcentage(double pNum, double pDenum)
    {
        double pourcentage;
        String s;
        
        if (pDenum == 0)
        {
            s = "-";
        }
        else
        {
            // The int arguments arrive widened to double, so this is real division; with int
            // operands, 2/3 would be 0.
            pourcentage = (pNum / pDenum) * 100;  //*100 pour avoir %
            
            // Math.round rounds half up, so 1 of 8 (12.5) shows 13%; the int casts drop the .0
            // that a double would print.
            s = (int) pNum + "/" + (int) pDenum + "  " + Math.round(pourcentage) + "%"; 
        }
        
        return s;
    }
    
    /**
     * Sums the standard and rapid counters of the Originales theme only, so medieval games are not
     * included; the 3P, 4P and 6P getters below follow the same rule.
     */
    public int getNbParties2P()
    {
        return _nbPartiesOriginalesStandard2joueurs+_nbPartiesOriginalesRapide2joueurs;
    }
    
    public int getNbParties3P()
    {
        return _nbPartiesOriginalesStandard3joueurs+_nbPartiesOriginalesRapide3joueurs;
    }
    
    public int getNbParties4P()
    {
        return _nbPartiesOriginalesStandard4joueurs+_nbPartiesOriginalesRapide4joueurs;
    }
    
    public int getNbParties6P()
    {
        return _nbPartiesOriginalesStandard6joueurs+_nbPartiesOriginalesRapide6joueurs;
    }

    /**
     * Running total from AjouterCompteManche, loaded from the nbBornesParcouru key.
     */
    public int getNbBornesParcouruParHumain()
    {
        return _nbBornesParcouruParHumain;
    }

    /**
     * Running total loaded from the nbCoupFourre key.
     */
    public int getNbCoupFourreSinglePlayer()
    {
        return _nbCoupFourreSinglePlayer;
    }

    /**
     * Running total from AjouterCompteManche, saved under nbShutOut.
     */
    public int getNbShutOut()
    {
        return _nbShutOut;
    }

    /**
     * Running total from AjouterCompteManche, saved under nbDelayedAction.
     */
    public int getNbDelayedAction()
    {
        return _nbDelayedAction;
    }

}
