/*
 * Models one player's hand of cards on screen. It keeps a closed and an open position and slides
 * between them a few pixels per update. It draws the cards, or a single CPU picture, along a
 * vertical or horizontal strip, and turns touches into a selected index and a drag. The caller
 * passes the card list to dessiner on each frame, while the hand keeps only geometry and selection
 * state. ouvrir and ferme set a destination that update walks toward. A touch goes through
 * enColision, which picks a card and starts a drag. updateDrag then moves it, and dragTerminer
 * ends it.
 */
package vue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.alnevel.superjumper.Assets;

import java.util.ArrayList;

import modele.Carte;
import modele.CustomPoint;
import modele.Options;

import utilitaires.Res;

public class Main
{
	/**
	 * Card side and selection frame side, scaled by Res.ch. With unscaled sizes, one slot is 64 +
	 * 2 = 66 pixels.
	 */
	private final int _DIMENSION_CARTES = Res.ch(64);
	private final int _DIMENSION_SELECTION = Res.ch(75);
	private final int _MARGE_ENTRE_CARTES = 2;
	/**
	 * Touch areas span seven slots, whatever the number of cards held.
	 */
	private final int _NB_CARTES_MAX = 7;
	/**
	 * Gap between the closed and open positions for side hands. The _HORIZONTAL value is the gap
	 * used for the bottom hand.
	 */
	private final int _ECART_OUVERT_FERME = Res.ch(50);
	private final int _ECART_OUVERT_FERME_HORIZONTAL = Res.ch(80);
	
	private EnumMainOrientation _orientation;
	/**
	 * Target of the slide in progress. null means the hand is at rest.
	 */
	private CustomPoint _positionDestination = null;
	private CustomPoint _positionOuvert = null;
	private CustomPoint _positionFerme;
	private CustomPoint _position;	
	private ObjetAnime _fondMain;
	/**
	 * -1 means no card is selected.
	 */
	private int _indexSelectionCarte = -1;
	private int _ajustementX;
	private int _ajustementY = 0;
	/**
	 * Pixels moved per update call. The bottom hand uses 4.
	 */
	private int _decalageParTick = 2;
	private int _ajustementSelection = 6;
	private boolean _estCPU = false;
	private boolean _immobile = false;
	private boolean _shadowOn = true;
	/**
	 * True from a touch on a card until dragTerminer. While it is true, the selected card is drawn
	 * at _pointDrag instead of in its slot.
	 */
	private boolean _enfoncerDrag = false;
	private CustomPoint _pointDrag = new CustomPoint(0,0);
	/**
	 * Subtracted from the drag point when drawing, so the card keeps the offset at which it was
	 * grabbed.
	 */
	private CustomPoint _dragDecalage = new CustomPoint(0,0);

	public Main(EnumMainOrientation pOrientation, CustomPoint pPosition, String pMainFile, boolean pMainSinglePlayer2ou3playerImmobile)
	{
		_orientation = pOrientation;
		// Both axes of the position are scaled by Res.ch, but pPosition is passed unscaled to
		// initialize for the background. The closed position is a separate copy, so moving
		// _position leaves it unchanged.
		_position = new CustomPoint(Res.ch(pPosition.x), Res.ch(pPosition.y));
		_positionFerme = _position.clone();
		
		initialize(pMainFile, pMainSinglePlayer2ou3playerImmobile, pPosition);	
	}
	
	public void initialize(String pMainFile, boolean pMainSinglePlayer2ou3playerImmobile, CustomPoint pPosition)
	{
		// The left hand opens toward +x and the right hand toward -x. The bottom hand always opens
		// by the horizontal gap toward +y, whatever the options. Any other orientation leaves
		// _positionOuvert and _fondMain null.
		if(_orientation == EnumMainOrientation.GAUCHE)
		{
			// Sans animation d'ouverture, la main s'ouvre deux fois plus loin
			if(!Options.getInstance().animationEcranOn() && !pMainSinglePlayer2ou3playerImmobile)
				_positionOuvert = new CustomPoint(_position.x + _ECART_OUVERT_FERME * 2, _position.y);
			else
				_positionOuvert = new CustomPoint(_position.x + _ECART_OUVERT_FERME, _position.y);
			
			// Position du fond de la main
			_fondMain = new ObjetAnime(pMainFile, pPosition.x - 20, 0, 96, 480, 0, 0, 96, 480);
			_ajustementX = -6;
		}
		else if(_orientation == EnumMainOrientation.DROITE)
		{
			// Sans animation d'ouverture, la main s'ouvre deux fois plus loin
			if(!Options.getInstance().animationEcranOn() && !pMainSinglePlayer2ou3playerImmobile)
				_positionOuvert = new CustomPoint(_position.x - _ECART_OUVERT_FERME*2, _position.y);
			else
				_positionOuvert = new CustomPoint(_position.x - _ECART_OUVERT_FERME, _position.y);
			
			// Position du fond de la main
			_fondMain = new ObjetAnime(pMainFile, pPosition.x-16, 0, 96, 480, 96, 0, 96, 480);
			_ajustementX = 4;
		}
		else if(_orientation == EnumMainOrientation.BAS)
		{
			_positionOuvert = new CustomPoint(_position.x, _position.y + _ECART_OUVERT_FERME_HORIZONTAL);

			// Position du fond de la main
			_fondMain = new ObjetAnime(pMainFile, pPosition.x, pPosition.y, 480, 96, 195, 0, 480, 96);
			_ajustementX = 12;
			_ajustementY = 21;
			// The bottom hand moves 4 pixels per update instead of 2.
			_decalageParTick = 4;
		}
	}
	
	/**
	 * With animations off, the loop ends because update clears the destination on arrival.
	 */
	public void ouvrir(boolean pShadowOn)
	{
		_shadowOn = pShadowOn;
		_positionDestination = _positionOuvert.clone();
		
		// Si les animations d'ouvertures ne sont pas actives, on déplace les cartes instantanément
		if(!Options.getInstance().animationEcranOn())
			while(_positionDestination != null)
				update();
			
	}
	
	public void ferme()
	{
		_positionDestination = _positionFerme.clone();
		
		// Si les animations d'ouvertures ne sont pas actives, on déplace les cartes instantanément
		if(!Options.getInstance().animationEcranOn())
			while(_positionDestination != null)
				update();
	}
	
	/**
	 * Compares with CustomPoint.equals. A hand partway through a slide counts as open, so it is
	 * still drawn while it moves.
	 */
	public boolean estFermer()
	{
		return _position.equals(_positionFerme);
	}
	
	public void dessiner(SpriteBatch pBatcher, ArrayList<Carte> pLstCartes, boolean pDecalerCPU, boolean pMainImmobileToujoursOuvertSP, boolean pEstTroll)
	{
		if(!estFermer())
		{
			// Deux dessins différents
			if(_estCPU)
			{
				dessinerPourCPU(pBatcher, pDecalerCPU, pMainImmobileToujoursOuvertSP, pEstTroll);
			}
			else
			{
				// Dessin du fond uniquement quand la main est ouverte
				_fondMain.dessiner(pBatcher);
				
				// Clears a selection that points past the list after cards are removed. For
				// example, index 6 with 6 cards gives 7 > 6, so the selection is dropped.
				if(_indexSelectionCarte + 1 > pLstCartes.size())
					deselectionnerCarte();
				
				// Dessin de la main (horizontal ou vertical)
				if(estVertical())
				{
					// Dessin de la sélection si l'utilisateur en a une
					if(_indexSelectionCarte >= 0 && !_enfoncerDrag)
						pBatcher.draw(Assets.carteJoueurSelection, _position.x - _ajustementSelection + _ajustementX, _position.y-13 + _ajustementSelection - ((_DIMENSION_CARTES + _MARGE_ENTRE_CARTES) * _indexSelectionCarte) - _DIMENSION_CARTES, _DIMENSION_SELECTION, _DIMENSION_SELECTION);

					// Dessin des cartes
					for(int compteur = 0 ; compteur < pLstCartes.size() ; compteur++)
					{
						if(pLstCartes.get(compteur).estVisible())
							if(_indexSelectionCarte != compteur || !_enfoncerDrag)
								pBatcher.draw(pLstCartes.get(compteur).getTextureRegion(), _position.x + _ajustementX, _position.y - _MARGE_ENTRE_CARTES - ((_DIMENSION_CARTES + _MARGE_ENTRE_CARTES) * compteur) - _DIMENSION_CARTES, _DIMENSION_CARTES, _DIMENSION_CARTES);
					}
				}
				else
				{
					// Dessin de la sélection si l'utilisateur en a une
					if(_indexSelectionCarte >= 0 && !_enfoncerDrag)
						pBatcher.draw(Assets.carteJoueurSelection, _position.x - _ajustementSelection + _ajustementX + ((_DIMENSION_CARTES + _MARGE_ENTRE_CARTES) * _indexSelectionCarte), _ajustementY+ _position.y-13 + _ajustementSelection, _DIMENSION_SELECTION, _DIMENSION_SELECTION);

					// Dessin des cartes
					for(int compteur = 0 ; compteur < pLstCartes.size() ; compteur++)
					{
						if(pLstCartes.get(compteur).estVisible())
						{
							if(_indexSelectionCarte != compteur || !_enfoncerDrag)
							{
								// Card i is drawn at x = position.x + _ajustementX + 66*i, and at
								// _ajustementY above position.y.
								pBatcher.draw(pLstCartes.get(compteur).getTextureRegion(), _position.x + _ajustementX + ((_DIMENSION_CARTES + _MARGE_ENTRE_CARTES) * compteur), _ajustementY + _position.y, _DIMENSION_CARTES, _DIMENSION_CARTES);
							}
						}
					}
				}
				
				// On affiche l'ombre sur le devant du jeu
				if(_shadowOn)
				{
					// A half-alpha black layer over the background rectangle dims the whole hand.
					// The color is then reset to opaque so later draws are not faded.
					pBatcher.setColor(1.0f, 1.0f, 1.0f, 0.5f);
					pBatcher.draw(Assets.noir, _fondMain.getX(), _fondMain.getY(), _fondMain.getLargeur(), _fondMain.getHauteur());
					pBatcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				}
				
				// Si on dessine une carte à cause d'un drag, il faut afficher cette carte après l'ombre
				if(_enfoncerDrag && _indexSelectionCarte >= 0)
					pBatcher.draw(pLstCartes.get(_indexSelectionCarte).getTextureRegion(), _pointDrag.x - (_DIMENSION_CARTES / 2) - _dragDecalage.x, _pointDrag.y - (_DIMENSION_CARTES / 2) - _dragDecalage.y, _DIMENSION_CARTES, _DIMENSION_CARTES);

			}
		}
	}
	
	/**
	 * With animations off and the hand not immobile, a side picture is pulled back by one gap.
	 * pDecaler pushes it one gap the other way. For the left hand with both cases true, ecartX =
	 * -gap + gap = 0. Side pictures keep y fixed at Res.ch(153). The bottom picture keeps x fixed
	 * and follows only _position.y.
	 */
	private void dessinerPourCPU(SpriteBatch pBatcher, boolean pDecaler, boolean pMainImmobileToujoursOuvertSP, boolean pEstTroll)
	{ 
		if(!estFermer())
		{
			int ecartX = 0;
			if(_orientation == EnumMainOrientation.GAUCHE)
			{
				if(!Options.getInstance().animationEcranOn() && !pMainImmobileToujoursOuvertSP)
					ecartX = -_ECART_OUVERT_FERME;
				
				if(pDecaler)
					ecartX = ecartX + _ECART_OUVERT_FERME;
				
				TextureRegion imageCPU = Assets.mainAndroidGauche;
				if(pEstTroll)
					imageCPU = Assets.mainAndroidGaucheTroll;
				
				pBatcher.draw(imageCPU, 
						_position.x + Res.ch(10) + ecartX, 
						Res.ch(153));
			}
			else if(_orientation == EnumMainOrientation.BAS)
			{
				TextureRegion imageCPU = Assets.mainAndroidBas;
				if(pEstTroll)
					imageCPU = Assets.mainAndroidBasTroll;
				pBatcher.draw(imageCPU, Res.cw(400) - Res.ch(86), _position.y);
			}
			else if(_orientation == EnumMainOrientation.DROITE)
			{
				if(!Options.getInstance().animationEcranOn() && !pMainImmobileToujoursOuvertSP)
					ecartX = _ECART_OUVERT_FERME;
				
				if(pDecaler)
					ecartX = ecartX - _ECART_OUVERT_FERME;
				TextureRegion imageCPU = Assets.mainAndroidDroite;
				if(pEstTroll)
					imageCPU = Assets.mainAndroidDroiteTroll;
				pBatcher.draw(imageCPU, 
						_position.x - Res.ch(50) + ecartX, 
						Res.ch(153));
			}
		}
	}
	
	/**
	 * The point is tracked only while a drag is active, with coordinates truncated to int.
	 */
	public void updateDrag(float pX, float pY)
	{
			if(_enfoncerDrag)
			{
				_pointDrag.x = (int)pX;
				_pointDrag.y = (int)pY;
			}
	}
	
	/**
	 * Each call moves one step toward the destination, along x for side hands and along y for the
	 * bottom hand, and shifts the background by the same step. An overshoot snaps to the
	 * destination and clears it. For example, with step 4 from y = 0 to 10 the hand passes 4 and
	 * 8, then 12 is snapped to 10. A destination already reached is cleared at once.
	 */
	public void update()
	{
		if(_positionDestination != null)
		{
			if(estVertical()){
				if(_position.x != _positionDestination.x){
					if(_positionDestination.x > _position.x){
						_position.x += _decalageParTick;
						_fondMain.deplacerX(_decalageParTick);
						if(_positionDestination.x <= _position.x)
						{
							_position.x = _positionDestination.x;
							_positionDestination = null;
						}
					}
					else if(_positionDestination.x < _position.x){
						_position.x -= _decalageParTick;
						_fondMain.deplacerX(-_decalageParTick);
						if(_positionDestination.x >= _position.x)
						{
							_position.x = _positionDestination.x;
							_positionDestination = null;
						}
					}
				}
				else
					_positionDestination = null;
			}else{
				if(_position.y != _positionDestination.y){
					if(_positionDestination.y > _position.y){
						_position.y += _decalageParTick;
						_fondMain.deplacerY(_decalageParTick);
						if(_positionDestination.y <= _position.y)
						{
							_position.y = _positionDestination.y;
							_positionDestination = null;
						}
					}
					else if(_positionDestination.y < _position.y){
						_position.y -= _decalageParTick;
						_fondMain.deplacerY(-_decalageParTick);
						if(_positionDestination.y >= _position.y)
						{
							_position.y = _positionDestination.y;
							_positionDestination = null;
						}
					}
				}
				else
					_positionDestination = null;
			}
		}
	}
	
	private boolean estVertical()
	{
		return (_orientation == EnumMainOrientation.GAUCHE || _orientation == EnumMainOrientation.DROITE);
	}
	
	/**
	 * On a hit, the touched card is selected and a drag starts.
	 */
	public boolean enColision(float x, float y)
	{
		boolean colision = contains(x, y);

		if(colision)
			toucher(x, y);
			
		return colision;
	}

	/**
	 * Vertical test: x within 20 pixels of either side of the card column, and y between
	 * _position.y and seven slots below it. Horizontal test: x over seven slots plus 10, and y
	 * within 10 pixels of the row shifted by _ajustementY. The bounds are strict, so points on the
	 * edge fall outside.
	 */
	private boolean contains(float x, float y)
	{
		boolean dedans = true;

		if (estVertical()) {
			if (!(x > (_position.x - 20)) || !(x < ((_position.x + 20) + _DIMENSION_CARTES)) || !(y < _position.y)
					|| !(y > (_position.y - ((_DIMENSION_CARTES + _MARGE_ENTRE_CARTES) * _NB_CARTES_MAX)))) {
				dedans = false;
			}
		} else {
			if (!(x > _position.x) || !(x < (_position.x + 10 + ((_DIMENSION_CARTES + _MARGE_ENTRE_CARTES) * _NB_CARTES_MAX)))
					|| !(y > ((_position.y - 10) + _ajustementY)) || !(y < ((_position.y + 10) + _ajustementY + _DIMENSION_CARTES))) {
				dedans = false;
			}
		}
		
		return dedans;
	}
	
	/**
	 * Returns the distance along the strip from the hand's origin. Dividing it by the slot size
	 * gives the card index, so 140 / 66 = 2. It also records _dragDecalage from the grab point's
	 * place inside its slot.
	 */
	private int getPositionRelative(float x, float y)
	{
		int position;
		
		if(estVertical()){
			position = (int)(_position.y - y);
			int ajustement = 5;
			if(_orientation == EnumMainOrientation.DROITE)
				ajustement = -3;
			_dragDecalage = new CustomPoint((int)x -_position.x - Res.ch(32) + ajustement, Res.ch(32) - (position % (_DIMENSION_CARTES+_MARGE_ENTRE_CARTES)));
		}else{
			position = (int)(x - _position.x - _ajustementX);
			int ajustement = 5;
			if(_orientation == EnumMainOrientation.DROITE)
				ajustement = -3;
			_dragDecalage = new CustomPoint((position % (_DIMENSION_CARTES+_MARGE_ENTRE_CARTES)) - Res.ch(32), (int)y - _position.y + ajustement - Res.ch(60));
		}
		
		return position;
	}

	/**
	 * Works like enColision but selects only when the touched slot equals pIndex. _dragDecalage is
	 * still updated on any hit inside the area.
	 */
	public boolean enColisionPourTutorial(float x, float y, int pIndex)
	{
		if (contains(x, y)) {
			int position = getPositionRelative(x, y);
			if (pIndex == (position / (_DIMENSION_CARTES + _MARGE_ENTRE_CARTES))) {
				_indexSelectionCarte = (position / (_DIMENSION_CARTES + _MARGE_ENTRE_CARTES));
				_enfoncerDrag = true;
				return true;
			}
		}
		return false;
	}
	
	
	public void toucher(float x, float y)
	{
		int position = getPositionRelative(x, y);
		// Integer division maps 0–65 to card 0 and 66–131 to card 1 (unscaled). An empty slot
		// inside the area gives an index past the list, which dessiner clears.
		_indexSelectionCarte = (position / (_DIMENSION_CARTES+_MARGE_ENTRE_CARTES));	
		_enfoncerDrag = true;
	}
	
	public int getIndexSelection()
	{
		return _indexSelectionCarte;
	}
	
	/**
	 * The drag flag is left unchanged.
	 */
	public void deselectionnerCarte()
	{
		_indexSelectionCarte = -1;
	}
	
	/**
	 * Where the next card lands. Side hands always aim at the open x, CPU hands are shifted by one
	 * gap, and an animated bottom human hand is placed as if already open. An immobile bottom hand
	 * that is already open does not get that extra gap.
	 */
	public CustomPoint getPositionNouvelleCarte(int nbCarteActuellementDansLaMain)
	{ 
		// Décalage ouvert pour que ça soit sous les mains des joueurs   
		int ecartX = 0;
		if(_orientation == EnumMainOrientation.GAUCHE && _estCPU)
			ecartX = -_ECART_OUVERT_FERME;
		else if(_orientation == EnumMainOrientation.DROITE && _estCPU)
			ecartX = _ECART_OUVERT_FERME;
		
		int ecartY = 0;
		if(_orientation == EnumMainOrientation.BAS && _estCPU)
			ecartY = -_ECART_OUVERT_FERME_HORIZONTAL;
		
		if(_orientation == EnumMainOrientation.BAS && !_estCPU && Options.getInstance().animationEcranOn())
		{
			ecartY += _ECART_OUVERT_FERME_HORIZONTAL;
			if (_immobile && _position.y == _positionOuvert.y)
				ecartY -= _ECART_OUVERT_FERME_HORIZONTAL;
		}
		
		// With n cards, the vertical y equals card n-1's drawn slot: for n = 3, y = position.y - 2
		// - 132 - 64. The horizontal x is 66*(n-1) + 2, which for n = 3 is 134, two pixels right
		// of card 2 at 132.
		return estVertical() ? 
				new CustomPoint(_ajustementX + _positionOuvert.x + ecartX,_position.y - _MARGE_ENTRE_CARTES + ecartY - (((_DIMENSION_CARTES + _MARGE_ENTRE_CARTES) * (nbCarteActuellementDansLaMain - 1))) - _DIMENSION_CARTES)
				: new CustomPoint(_position.x + _ajustementX + ((_DIMENSION_CARTES + _MARGE_ENTRE_CARTES) * (nbCarteActuellementDansLaMain)) - _DIMENSION_CARTES, _position.y - _MARGE_ENTRE_CARTES + ecartY + _ajustementY);
	}
	
	public CustomPoint getPositionCarteSelectionne(int nbCarte)
	{ 
		// The vertical result lies 2 pixels below the selected card's drawn y. Neither branch adds
		// _ajustementX. With no selection (-1), the result is y - 2 for vertical and x - 66 for
		// horizontal.
		return estVertical() ? 
				new CustomPoint(_position.x,_position.y - _MARGE_ENTRE_CARTES - ((_DIMENSION_CARTES + _MARGE_ENTRE_CARTES)*(_indexSelectionCarte + 1)))
				: new CustomPoint(_position.x + ((_DIMENSION_CARTES + _MARGE_ENTRE_CARTES) * _indexSelectionCarte), _position.y);
	}
	
	/**
	 * Any index is stored. Only indexes from 0 up are highlighted, and one past the list is
	 * cleared by dessiner.
	 */
	public void selectionner(int pIndex)
	{
		_indexSelectionCarte = pIndex;
	}
	
	public void setEstCPU(boolean pEstCPU)
	{
		_estCPU = pEstCPU;
	}
	
	/**
	 * There is no setter that clears this flag once set.
	 */
	public void setImmobile()
	{
		_immobile = true;
	}
	
	/**
	 * Only turns the shadow on; ouvrir can turn it off.
	 */
	public void setShadowOn()
	{
		_shadowOn = true;
	}

	public boolean dragTerminer() {
		// Reports whether a drag was active and ends it, so a second call returns false.
		boolean enfoncer = _enfoncerDrag;
		_enfoncerDrag = false;
		return enfoncer;
	}
	
	public CustomPoint getPositionFinDrag()
	{
		// Returns the live object that updateDrag keeps changing, not a copy.
		return _pointDrag;
	}


}
