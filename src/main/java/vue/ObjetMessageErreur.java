package vue;

import modele.Options;

// Objet de type message, qui gère ce qu'est un message dans le langage du jeu.
// Ces messages apparaissent à l'écran avant de disparaître progressivement.
public class ObjetMessageErreur extends ObjetMessage {
	private float _alphaCourante;
	// Dis si le message s'efface de l'écran.
	private boolean _fadeOutStarted;
	// Dis si le message est démaré
	private boolean _started;
	// Temps écoulé depuis l'activation du message.
	private float _tempsEcoule;
	// Délai avant que le message se mette à s'effacer.
	private final float _DELAI_VISIBLE = 3f;
	// Incrément du alpha (vitesse d'effacement).
	private final float _INCREMENT_ALPHA = 0.05f;
	// Position finale que l'objet doit atteindre.
	private int _yDestination;

	public ObjetMessageErreur(int pX, int pY) {
		// The box always starts at y 480 and is 800 by 70. pY is only the y it descends to.
		super(pX, 480, 800, 70);

		_yDestination = pY;
	}

	public void start() {
		_tempsEcoule = 0;
		_alphaCourante = 1;
		setAlpha(_alphaCourante);
		_started = true;
		_fadeOutStarted = false;

		// Without animation the box jumps straight to its destination. With animation it starts at
		// 480 and descends.
		if (!Options.getInstance().animationAutreOn()) {
			setY(_yDestination);
		} else {
			setY(480);
		}

		montrer();
	}

	public void update(float pDeltaTime) {
		// Exécuter la descente du message si celui-ci est démarré.
		if (_started) {
			// This sums pDeltaTime in its own unit. The fade begins once the sum passes 3.
			_tempsEcoule = _tempsEcoule + pDeltaTime;

			// S'il reste de la distance à parcourir jusqu'au _y de
			// destination, on descend l'objet.
			if (getY() > _yDestination) {
				// Steps of 10 can overshoot. With a destination of 455, the box stops at 450.
				descendre(10);
			}

			// On commence le fade out si le temps écoulé dépasse une certaine
			// valeur.
			if (_tempsEcoule > _DELAI_VISIBLE) {
				// Descent stops here even if the destination was not reached.
				_started = false;
				if (Options.getInstance().animationAutreOn()) {
					_fadeOutStarted = true;
				} else {
					cacher();
				}

			}
		}

		// S'il y a un fade out à faire, on le fait.
		if (_fadeOutStarted) {
			// Alpha drops 0.05 per call, so fading from 1 to 0 takes 20 calls.
			_alphaCourante = _alphaCourante - _INCREMENT_ALPHA;

			// Lorsque le alpha est à zéro, on enlève ce message.
			if (_alphaCourante <= 0) {
				_alphaCourante = 0;
				_fadeOutStarted = false;
			}

			setAlpha(_alphaCourante);
			
			if(!_fadeOutStarted) {
				cacher();
			}
		}
	}
}
