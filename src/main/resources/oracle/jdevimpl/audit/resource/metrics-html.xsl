<?xml version="1.0" encoding="UTF-8"?>
<!-- Audit metrics as HTML: a table of the constructs, indented by depth, with a column per metric. -->
<xsl:stylesheet version="1.0"
                xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:a="http://xmlns.oracle.com/jdeveloper/1013/audit"
                exclude-result-prefixes="a">
  <xsl:output method="html"/>
  <xsl:param name="newline" select="'&#10;'"/>

  <xsl:template match="/a:audit">
    <xsl:variable name="columns" select="a:columns/a:column"/>
    <html>
      <head><title><xsl:value-of select="a:title"/></title></head>
      <body>
        <h1><xsl:value-of select="a:title"/></h1>
        <table border="1">
          <tr>
            <th>Construct</th>
            <th>Kind</th>
            <xsl:for-each select="$columns">
              <th><xsl:value-of select="a:label"/></th>
            </xsl:for-each>
          </tr>
          <xsl:for-each select="//a:construct">
            <xsl:variable name="values" select="a:values/a:value"/>
            <xsl:value-of select="$newline"/>
            <tr>
              <td style="padding-left: {count(ancestor::a:construct)}em"><xsl:value-of select="a:label"/></td>
              <td><xsl:value-of select="a:kind"/></td>
              <xsl:for-each select="$columns">
                <xsl:variable name="value" select="$values[@column = current()/@id]"/>
                <td>
                  <xsl:choose>
                    <xsl:when test="$value/@over-threshold = 'true'">
                      <b><xsl:value-of select="$value"/></b>
                    </xsl:when>
                    <xsl:otherwise><xsl:value-of select="$value"/></xsl:otherwise>
                  </xsl:choose>
                </td>
              </xsl:for-each>
            </tr>
          </xsl:for-each>
        </table>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
