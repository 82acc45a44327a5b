/*
 * Relays commands to observers as notification arguments: a creation marker, a package name, back,
 * finish, or a text object to fill.
 */
package utilitaires;

import java.util.Observable;

import vue.ObjetTexte;

public class MarketCaller extends Observable {
	public MarketCaller() {
    	// Each method notifies first and re-arms setChanged afterwards. So a message is delivered
    	// only if an earlier call left the object marked changed.
    	notifyObservers("CREATION");
		setChanged();
	}
		
	public void call(String pPackageName) {
	    notifyObservers(pPackageName);
		setChanged();
	} 
	
	public void precedent() {
	    notifyObservers("PRECEDENT");
		setChanged();
	} 
	
	public void finish() {
	    notifyObservers("FINISH");
		setChanged();
	} 

	public void inputText(ObjetTexte pObjTexte) {
		notifyObservers(pObjTexte);
		setChanged();
	}
}
