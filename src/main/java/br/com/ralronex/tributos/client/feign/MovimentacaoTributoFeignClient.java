/*
 * Feign client that searches tribute movements page by page. It sends a parameter object and
 * paging information, and returns an EloPage of MovimentacaoTributoDTO.
 */
package br.com.ralronex.tributos.client.feign;

import br.com.ralronex.core.utils.EloPage;
import br.com.ralronex.tributos.dto.MovimentacaoTributoDTO;
import br.com.ralronex.tributos.params.MovimentacaoTributoParams;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * Uses the same tributos-host base URL, with a local fallback, and the /tributos-api prefix as the
 * other clients.
 */
@FeignClient(name = "movimentacao-tributo", url = "${tributos-host:http://localhost:8761}/tributos-api")
public interface MovimentacaoTributoFeignClient {

    @GetMapping("/api/movimentacao-tributo")
    EloPage<MovimentacaoTributoDTO> findMovimentacoes(@Valid @SpringQueryMap MovimentacaoTributoParams params, Pageable pageable);

}
