/*
 * A font element whose properties are child XML objects: BooleanProperty flags such as bold,
 * italic and strike, plus FontName, FontSize, FontScheme, vertical alignment and colors. Many
 * properties have a plain getter and an At variant that takes an int index, several have array
 * setters, and the getter methods ending in Value return plain ints. TYPE holds the schema type,
 * resolved when the interface is initialized.
 */
package app.spreadsheet.model;

import app.schema.SchemaTypes;
import java.util.List;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;

public interface Font extends XmlObject
{
    SchemaType TYPE = SchemaTypes.resolve(Font.class,"schemaorg_apache_xmlbeans.system.sF1327CCA741569E70F9CA8C9AF9B44B2","ctfont14d8type");

    /**
     * Takes an index into the bold entries, whereas getBold takes none.
     */
    BooleanProperty getBoldAt(int i);

    int getFamilyValue();

    FontScheme getSchemeAt(int i);

    FontName getFontName();

    int getCharsetValue();

    /**
     * Returns a ColorChoice, while getRgb, getRgbAt and getColors hand out Color objects.
     */
    ColorChoice getColor();

    int getSizeValue();

    FontScheme getScheme();

    BooleanProperty getBold();

    BooleanProperty getItalic();

    BooleanProperty getStrike();

    int getVerticalValue();

    int getUnderlineValue();

    int getSchemeValue();

    Color getRgb();

    /**
     * Replaces the color at index i; setColorArray replaces the whole set of colors.
     */
    void setColorAt(int i, Color color);

    void setColorArray(Color[] color);

    void setOutlineArray(VerticalAlign[] verticalAlign);

    void setVertAlignArray(FontVertAlign[] fontVertAlign);

    /**
     * This array setter pairs with getBooleanArray.
     */
    void setBooleanArray(BooleanProperty[] booleanProperty);

    void setSizeArray(FontSize[] fontSize);

    void setItalicArray(BooleanProperty[] booleanProperty);

    FontName getFontNameAt(int i);

    int getPitchValue();

    void setStrikeArray(BooleanProperty[] booleanProperty);

    BooleanProperty getExtend();

    BooleanProperty getItalicAt(int i);

    FontSize getSize();

    FontVertAlign getVertAlignAt(int i);

    int getTintValue();

    /**
     * Typed as List<Color>, unlike the raw List used in ConditionalFormatting.
     */
    List<Color> getColors();

    ColorChoice getColorAt(int i);

    BooleanProperty getStrikeAt(int i);

    ColorChoice getDefaultColor();

    BooleanProperty getShadow();

    BooleanProperty getOutline();

    BooleanProperty getCondenseAt(int i);

    VerticalAlign getVertAlign();

    BooleanProperty getUnderline();

    int getIndexValue();

    ColorChoice getPaletteColorAt(int i);

    int getThemeValue();

    int getWidthValue();

    BooleanProperty getExtendAt(int i);

    int getLevelValue();

    FontSize getSizeAt(int i);

    FontVertAlign getFontVertAlign();

    VerticalAlign getFontAt(int i);

    BooleanProperty getOutlineAt(int i);

    BooleanProperty getShadowAt(int i);

    int getRankValue();

    Color getRgbAt(int i);

    int getGroupValue();

    BooleanProperty[] getBooleanArray();

    int getOrderValue();
}
