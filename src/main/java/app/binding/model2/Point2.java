/*
 * Immutable integer point with value equality: equals compares both coordinates, and hashCode
 * combines them so that equal points always produce equal hashes.
 */
package app.binding.model2;

import app.util.codec.StringDecryptKt;

public final class Point2{
    public final int xCoord; // x轴坐标
    public final int yCoord; // y轴坐标

    public Point2(int xCoord, int yCoord)
    {
        this.xCoord = xCoord;
        this.yCoord = yCoord;
    }

    public final int getXCoord()
    {
        return xCoord;
    }

    public final int getYCoord()
    {
        return yCoord;
    }

    @Override
    public boolean equals(Object other)
    {
        if(this == other)
        {
            return true;
        }
        else if(!(other instanceof Point2))
        {
            return false;
        }
        else
        {
            Point2 point2 = (Point2) other;
            // Both coordinates must match. Checking x first lets a differing x return early
            // without reading y.
            if(xCoord != point2.xCoord)
            {
                return false;
            }
            else
            {
                return yCoord == point2.yCoord;
            }
        }
    }

    //覆写了equals()，就必须覆写hashCode()
    @Override
    public int hashCode()
    {
        // Integer.hashCode(n) is n itself, so (2, 3) gives 2*31+3 = 65 and (3, 2) gives 95.
        // Swapped coordinates therefore usually hash differently.
        return Integer.hashCode(xCoord) * 31 + Integer.hashCode(yCoord);
    }

    @Override
    public String toString()
    {
        // The text is two decoded prefix pieces wrapped around the coordinates, plus a literal
        // closing parenthesis.
        return StringDecryptKt.decryptString(new byte[]{}, 239) + xCoord
                + StringDecryptKt.decryptString(new byte[]{}, 225) + yCoord + ')';
    }
}
