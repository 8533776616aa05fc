<?xml version="1.0" encoding="UTF-8"?>
<!-- Audit violations as HTML: for each file, a table of its violations by line with rule and message. -->
<xsl:stylesheet version="1.0"
                xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:a="http://xmlns.oracle.com/jdeveloper/1013/audit"
                exclude-result-prefixes="a">
  <xsl:output method="html"/>
  <xsl:param name="newline" select="'&#10;'"/>
  <xsl:key name="violations" match="a:violation" use="a:location/@model"/>
  <xsl:key name="rule" match="a:rule" use="@id"/>

  <xsl:template match="/a:audit">
    <html>
      <head><title><xsl:value-of select="a:title"/></title></head>
      <body>
        <h1><xsl:value-of select="a:title"/></h1>
        <p>
          <xsl:value-of select="concat(a:model-count, ' files, ', a:violation-count, ' violations (',
                                       a:error-count, ' errors, ', a:warning-count, ' warnings, ',
                                       a:incomplete-count, ' incomplete, ', a:advisory-count, ' advisories)')"/>
        </p>
        <xsl:for-each select="a:models/a:model[key('violations', @id)]">
          <xsl:value-of select="$newline"/>
          <h2>
            <xsl:choose>
              <xsl:when test="a:file"><xsl:value-of select="a:file/a:path"/></xsl:when>
              <xsl:otherwise><xsl:value-of select="a:label"/></xsl:otherwise>
            </xsl:choose>
          </h2>
          <table border="1">
            <tr><th>Line</th><th>Rule</th><th>Severity</th><th>Message</th></tr>
            <xsl:for-each select="key('violations', @id)">
              <xsl:sort select="a:location/a:line-number" data-type="number"/>
              <xsl:variable name="rule" select="key('rule', @rule)"/>
              <xsl:value-of select="$newline"/>
              <tr>
                <td><xsl:value-of select="a:location/a:line-number"/></td>
                <td><xsl:value-of select="$rule/a:label"/></td>
                <td><xsl:value-of select="$rule/a:severity"/></td>
                <td><xsl:value-of select="a:message"/></td>
              </tr>
            </xsl:for-each>
          </table>
        </xsl:for-each>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
