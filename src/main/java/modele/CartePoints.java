/*
 * Points card whose value goes through setNbPoints, both in the constructor and afterwards. cloner
 * copies the current value, including any change made after construction.
 */
package modele;

public class CartePoints extends Carte {
    //région Attributs privés
    private int _point;

    //endregion

    //region CONSTRUCTEUR
    public CartePoints(int pAssetId,String pImgPath, String pId, int pPoints, String pDescription){
        this.setIdAsset(pAssetId);
        this.setId(pId);
        this.setNbPoints(pPoints);
        this.setDescription(pDescription);
    }
    //endregion

    //région Méthodes publiques
    public Carte cloner(){
        return new CartePoints(this.getIdAsset(),this.getImgPath(),this.getId(),this.getNbPoints(),this.getDescription());
    }

    public int getNbPoints() {
        return _point;
    }

    /**
     * No range check: zero or negative values are stored as given.
     */
    public void setNbPoints(int pPoints) {
        this._point = pPoints;
    }

    //endregion
}
