/*
 * Integer coordinate pair whose clone copies both fields and whose equals(CustomPoint) compares
 * them. This overload is not the equals(Object) that collections call.
 */
package modele;

public class CustomPoint {
    public int x;
    public int y;

    public CustomPoint(int pX, int pY){
        x = pX;
        y = pY;
    }

    public CustomPoint clone(){
        return new CustomPoint(x,y);
    }

    public boolean equals(CustomPoint pPoint){
        return x==pPoint.x&&y==pPoint.y;
    }
}
