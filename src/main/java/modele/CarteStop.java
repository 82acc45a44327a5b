/*
 * Stop card that stores the id passed as pIdCounter in a field with no access modifier. Classes in
 * the modele package read that field directly, and cloner copies it.
 */
package modele;

public class CarteStop extends Carte {
    //région Attributs privés
    String _idCounter;
    //endregion

    //region CONSTRUCTEUR
    public CarteStop(int pAssetId,String pImgPath, String pId, String pIdCounter, String pDescription){
        this.setIdAsset(pAssetId);
        this.setId(pId);
        this._idCounter=pIdCounter;
        this.setDescription(pDescription);
    }
    //endregion

    //région Méthodes publiques
    public Carte cloner(){
        return new CarteStop(this.getIdAsset(),this.getImgPath(),this.getId(),this._idCounter,this.getDescription());
    }
    //endregion
}
