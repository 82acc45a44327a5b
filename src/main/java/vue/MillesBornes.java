/*
 * Game entry point: it starts on a LoadingScreen and passes the API version and market caller it
 * was given to the Statistiques singleton when the game is created.
 */
package vue;

import modele.Statistiques;

import utilitaires.MarketCaller;

public class MillesBornes extends com.alnevel.superjumper.Game
{
	public static int WIDTH = 800;
	public static int HEIGHT = 480;
	
	boolean firstTimeCreate = true;
	
	private String _currentApiVersion;
	private MarketCaller _caller;
	
	public MillesBornes(String pCurrentApiVersion, MarketCaller pCaller)
	{
		_currentApiVersion = pCurrentApiVersion;
		_caller = pCaller;
	}
	
	@Override
	public Screen getStartScreen() {
		return new LoadingScreen(this);
	}
	
	@Override
	public void create()
	{
		// Set before super.create() so the singleton already holds both values when the
		// superclass's creation runs.
		Statistiques.getInstance().setCurrentApiVersion(_currentApiVersion);
		Statistiques.getInstance().setCaller(_caller);
		super.create();
	}
}
