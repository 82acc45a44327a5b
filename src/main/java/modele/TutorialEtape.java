/*
 * Base of one tutorial step, holding the display objects shown in the step, a fade level and a set
 * of step flags. update is called with true to fade the step in and with false to fade it out, and
 * subclasses read getAlpha when drawing through dessiner or dessinerSansBouton. The flags start
 * false and their setters only turn them on. getCarteSelection starts at -1.
 */
package modele;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import vue.Objet;
import vue.ObjetTexte;

public abstract class TutorialEtape{

	/**
	 * Darkest opacity of the background overlay; subclasses multiply it by the current alpha, so
	 * at full fade the overlay is 0.9 opaque.
	 */
	public final float _ALPHA_FOND = 0.9f;
	private ArrayList<Objet> _lstObjets = new ArrayList<Objet>();
	private boolean _hasNextButton = false;
	private float _alpha = 0.0f;
	/**
	 * At 0.05 per update, a full fade from 0 to 1 takes about 20 calls.
	 */
	private final float _INCREMENT_ALPHA = 0.05f;
	
	//caractéristiques d'étape
	private boolean _peutPiger = false;
	private boolean _changeOnPige = false;
	/**
	 * Stays -1 until setCarteSelection is called with a card index.
	 */
	private int _carteSelection = -1;
	private boolean _toucheDeckMoi = false;
	private boolean _toucheDeckAndroid = false;
	private boolean _attendreFinTourJoueur = false;
	private boolean _empecheTourSuivant = false;
	private boolean _activerTourSuivant = false;
	private boolean _finTourCPU = false;
	private boolean _changeSurToucheCarteMain = false;
	private boolean _montrerActionCoupFourre = false;
	private boolean _changeOnMainPleine = false;
	private boolean _discarte = false;
	private boolean _extension = false;
	
	public TutorialEtape(){}
	
	public void update(boolean pAugmentation){
		// Each call moves alpha by one step only, so a full fade needs repeated calls.
		if(pAugmentation){
			augmenterAlpha();
		}
		else {
			diminuerAlpha();
		}
	}
	
	private void augmenterAlpha(){
		// The check runs before adding, so alpha may end past 1 after the last step; with other
		// animations turned off in Options, it jumps straight to 1.
		if (_alpha < 1){
			if(!Options.getInstance().animationAutreOn()){
				_alpha = 1;
			}
			else{
				_alpha += _INCREMENT_ALPHA;
			}
			
		}
	}
	
	private void diminuerAlpha(){
		// Mirrors augmenterAlpha: alpha can end just below 0, or it is set to 0 directly when
		// other animations are off.
		if (_alpha > 0){
			if(!Options.getInstance().animationAutreOn()){
				_alpha = 0;
			}
			else{
				_alpha -= _INCREMENT_ALPHA;
			}					
		}
	}
	
	public float getAlpha(){
		return _alpha;
	}

	public void setAlpha(float pAlpha){
		_alpha = pAlpha;
	}
	
	public ArrayList<Objet> getObjets(){
		return _lstObjets;
	}
	
	public void ajouterObjet(Objet pObjet){
		_lstObjets.add(pObjet);
	}
	
	public void setHasNextButton(boolean pHasNextButton){
		_hasNextButton = pHasNextButton;
	}
	
	public boolean hasNextButton(){
		return _hasNextButton;
	}
	
	public void setPeutPiger(){
		_peutPiger = true;
	}
	
	public void setChangeOnPige(){
		_changeOnPige = true;
	}
		
	public void setCarteSelection(int pIndex){
		_carteSelection = pIndex;
	}
	
	public void setToucheDeckMoi(){
		_toucheDeckMoi = true;
	}
	
	public void setToucheDeckAndroid(){
		_toucheDeckAndroid = true;
	}
	
	public void setAttendreFinTourJoueur(){
		_attendreFinTourJoueur = true;
	}
	
	public void setEmpecheTourSuivant(){
		_empecheTourSuivant = true;
	}
	
	public void setActiverTourSuivant(){
		_activerTourSuivant = true;
	}
	
	public void setFinTourCPU(){
		_finTourCPU = true;
	}
	
	public void setChangeSurToucheCarteMain(){
		_changeSurToucheCarteMain = true;
	}
	
	public void setMontrerActionCoupFourre(){
		_montrerActionCoupFourre = true;
	}
	
	public void setChangeOnMainPleine(){
		_changeOnMainPleine = true;
	}
	
	public void setDiscarte(){
		_discarte = true;
	}
	
	public void setEtapeExtension(){
		_extension = true;
	}
	
	public boolean estPeutPiger(){
		return _peutPiger;
	}
	
	public boolean estChangeOnPige(){
		return _changeOnPige;
	}
	
	public int getCarteSelection(){
		return _carteSelection;
	}
	
	public boolean estToucheDeckMoi(){
		return _toucheDeckMoi;
	}
	
	public boolean estToucheDeckAndroid(){
		return _toucheDeckAndroid;
	}
	
	public boolean estAttendreFinTourJoueur(){
		return _attendreFinTourJoueur;
	}
	
	public boolean estEmpecheTourSuivant(){
		return _empecheTourSuivant;
	}
	
	public boolean estActiverTourSuivant(){
		return _activerTourSuivant;
	}
	
	public boolean estFinTourCPU(){
		return _finTourCPU;
	}
	
	public boolean estEtapeChangeSurToucheCarteMain(){
		return _changeSurToucheCarteMain;
	}
	
	public boolean estMontrerActionCoupFourre(){
		return _montrerActionCoupFourre;
	}
	
	public boolean estChangeOnMainPleine(){
		return _changeOnMainPleine;
	}
	
	public boolean estDiscarte(){
		return _discarte;
	}
	
	public boolean estExtension(){
		return _extension;
	}
	
	/**
	 * Asks each listed object to translate itself; a subclass holding objects outside the list
	 * must translate those too.
	 */
	public void traduire(){
		for(int compteur = 0; compteur < _lstObjets.size(); compteur++){
			_lstObjets.get(compteur).traduire();
		}
		
	}
	
	public abstract void dessiner(SpriteBatch pBatcher);
	
	/**
	 * Implementations draw like dessiner but skip the object equal to the given button.
	 */
	public abstract void dessinerSansBouton(SpriteBatch pBatcher, ObjetTexte pBtnANePasDessiner);

}
