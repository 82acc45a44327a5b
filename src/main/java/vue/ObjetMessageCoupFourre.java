package vue;

import modele.Options;

public class ObjetMessageCoupFourre extends ObjetMessage {
	private final int _DECALAGE_MESSAGE = 6;

	private float _positionInitialMessage;
	private ObjetTexte _messageCoupFourre;

	private int _tick;

	public ObjetMessageCoupFourre(int pX, int pY, int pLargeur, int pHauteur) {
		super(pX, pY, pLargeur, pHauteur);

		// With animation on, the right-aligned text starts off-screen at x -50 and slides right.
		// Otherwise it stays centered at 400 for a fixed number of updates.
		if (Options.getInstance().animationAutreOn()) {
			_positionInitialMessage = -50;
			_messageCoupFourre = new ObjetTexte(_positionInitialMessage,
					440, "Coup Fourr\u00e9", EnumAllignement.DROITE,
					EnumFont.TITRE);
		} else {
			_tick = 0;
			_positionInitialMessage = 400;
			_messageCoupFourre = new ObjetTexte(_positionInitialMessage,
					440, "Coup Fourr\u00e9", EnumAllignement.CENTRE,
					EnumFont.TITRE);
		}

		setObjetMessage(_messageCoupFourre);
	}

	public void start() {
		if (Options.getInstance().animationAutreOn()) {
			// Replace le message au bon endroit de départ
			_messageCoupFourre.setX((int) _positionInitialMessage);
		}
		// On lance le message.
		montrer();
	}

	public void update() {
		// On exécute les déplacements de l'objet.
		if (estVisible()) {
			if (Options.getInstance().animationAutreOn()) {

				// The text moves 6 per update call, so its speed follows how often update is
				// called.
				_messageCoupFourre.deplacerX(_DECALAGE_MESSAGE);

				// Si le message se trouve en dehors de l'écran, au délà de la
				// largeur d'écran prise par l'objet, on le cache.
				if (_messageCoupFourre.getX() - _messageCoupFourre.getLargeur() > 800) {
					cacher();
				}
			} else {
				// This counts update calls, not elapsed time. The message hides after 120 calls.
				_tick++;

				// Délai pour que le message s'affiche pour un certain temps.
				if (_tick >= 120) {
					_tick = 0;
					cacher();
				}
			}
		}
	}
}
