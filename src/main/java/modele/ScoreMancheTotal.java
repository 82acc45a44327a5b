/*
 * Accumulates point values across rounds. Each ajouter method adds an already-weighted amount to a
 * private field, and each overridden getter returns that running sum, so the result can be used
 * wherever a ScoreManche is expected. Its fields hide the parent's fields, which stay at their
 * defaults.
 */
package modele;

public class ScoreMancheTotal extends ScoreManche {
	private int _nbBornes;
	private int _estGagnant;
	/**
	 * Holds safety points, not a card count, since Score passes getSafety() values here.
	 */
	private int _nbSafetyCardsPlayed;
	private int _nbAllSafetyCardsPlayed;
	private int _delayedAction;
	private int _safeTrip;
	private int _shutOut;
	private int _extensionBonus;
	private int _nbCoupFourre;
	
	@Override
	public int getTotal(){
		// Sums the stored points directly; no weights are applied because the inputs are already
		// in points.
		return _nbBornes + _estGagnant + _safeTrip + _nbSafetyCardsPlayed +
			   _nbAllSafetyCardsPlayed + _nbCoupFourre + _delayedAction +
			   _shutOut + _extensionBonus;
	}
	
	@Override
	public int getKilometers(){
		return  _nbBornes;
	}
	
	@Override
	public int getGagnant(){
		return _estGagnant;
	}
	
	@Override
	public int getSafeTrip(){
		return _safeTrip;
	}
	
	@Override
	public int getSafety(){
		return _nbSafetyCardsPlayed;
	}
	
	@Override
	public int getAllSafety(){
		return _nbAllSafetyCardsPlayed;
	}
	
	@Override
	public int getCoupFourre(){
		return _nbCoupFourre;
	}
	
	@Override
	public int getDelayedAction(){
		return _delayedAction;
	}
	
	@Override
	public int getShutOut(){
		return _shutOut;
	}
	
	@Override
	public int getExtensionBonus(){
		return _extensionBonus;
	}	

	/**
	 * Amounts are added as given with no check, so a negative value lowers the sum.
	 */
	public void ajouterKilometers(int pNbBornes){
		_nbBornes += pNbBornes;
	}
	
	public void ajouterGagnant(int pEstGagnant){
		_estGagnant += pEstGagnant;
	}
	
	public void ajouterSafeTrip(int pEstSafeTrip){
		_safeTrip += pEstSafeTrip;
	}
	
	public void ajouterSafety(int pNbcard){
		_nbSafetyCardsPlayed += pNbcard;
	}
	
	public void ajouterAllSafety(int pAllSafety){
		_nbAllSafetyCardsPlayed += pAllSafety;
	}
	
	public void ajouterCoupFourre(int pNbCoupFourre){
		_nbCoupFourre += pNbCoupFourre;
	}
	
	public void ajouterDelayedAction(int pDelayed){
		_delayedAction += pDelayed;
	}
	
	public void ajouterShutOut(int pEstShutOut){
		_shutOut += pEstShutOut;
	}
	
	public void ajouterExtensionBonus(int pEstExtension){
		_extensionBonus += pEstExtension;
	}
}
