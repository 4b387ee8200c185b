/*
 * Feign client that fetches single records by id from the integracao-contabil endpoints. One
 * method returns a LoteIntegracaoContabilDTO, the other an IntegracaoPatrimonialContabilidadeDTO,
 * and neither returns a list.
 */
package br.com.ralronex.tributos.client.feign;

import br.com.ralronex.tributos.dto.integracaocontabil.IntegracaoPatrimonialContabilidadeDTO;
import br.com.ralronex.tributos.dto.integracaocontabil.LoteIntegracaoContabilDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * Uses the shared tributos-host base URL, with a local default, and the /tributos-api prefix.
 */
@FeignClient(name = "integracao-contabil", url = "${tributos-host:http://localhost:8761}/tributos-api")
public interface IntegracaoContabilClient {

	@GetMapping("/api/integracao-contabil/lote/{id}")
	LoteIntegracaoContabilDTO findLote(@PathVariable("id") Long integracaoContabilId);

	/**
	 * Here the argument is named lancamentoId, but it still fills the {id} path segment.
	 */
	@GetMapping("/api/integracao-contabil/patrimonial/{id}")
	IntegracaoPatrimonialContabilidadeDTO findIntegracaoPatrimonial(@PathVariable("id") Long lancamentoId);

}
