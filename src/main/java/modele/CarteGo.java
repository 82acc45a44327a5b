/*
 * Card that keeps an id set once by the constructor and exposed through getIdControle. Cloning
 * passes every stored value back to the constructor.
 */
package modele;

public class CarteGo extends Carte {
    //région Attributs privés
    private String _idCounter;
    //endregion

    //region CONSTRUCTEUR
    public CarteGo(int pAssetId,String pImgPath, String pId, String pIdCounter, String pDescription){
        this.setIdAsset(pAssetId);
        this.setId(pId);
        this._idCounter=pIdCounter;
        this.setDescription(pDescription);
    }
    //endregion

    //région Méthodes publiques
    public Carte cloner(){
        return new CarteGo(this.getIdAsset(),this.getImgPath(),this.getId(),this._idCounter,this.getDescription());
    }

    /**
     * Returns the id given as pIdCounter at construction, unchanged since no setter exists.
     */
    public String getIdControle() {
        return _idCounter;
    }

    //endregion
}
